/* Stand-in for the Fabric SDK's Kit (see Fabric.java beside it): one service Fabric.with starts. */
package io.fabric.sdk.android;

public abstract class Kit {
}
