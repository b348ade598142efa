package com.caldavio.moolahsystem.wallet;

import com.caldavio.moolahsystem.MulaahWalletActivity;

/**
 * The wallet screen under the name the side menu opens (MainActivity.goToMulaahWalletFn, with the
 * user's UID, request 1): MulaahWalletActivity asks the server for the wallet page and shows it.
 */
public class WalletActivity extends MulaahWalletActivity {
}
