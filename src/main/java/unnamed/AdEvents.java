package unnamed;

/**
 * Ad events of an AdListener. The events BelvovikActivity reports come through the interfaces
 * beside it (ShownCallback, ErrorCallback, ClickListener), so this one declares none of its own.
 */
public interface AdEvents {
}
