/*
 * Shows a MenuBuilder's items as a list in an AlertDialog and keeps the dialog and the menu in
 * step. show builds a ListMenuPresenter for the menu, passes its adapter to the dialog and
 * registers this object for clicks, dismissal and keys. Tapping a row runs the matching menu item,
 * and dismissing the dialog tells the presenter the menu has closed. show must run before any
 * click or dismissal arrives, because it is what sets adapter.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.ListMenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;

class OverflowMenuPopup implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener,
        DialogInterface.OnKeyListener, MenuPresenter.Callback {
    private MenuBuilder menu;
    ListMenuPresenter adapter;
    private AlertDialog dialog;
    /**
     * Called only when not null; without it, onOpenSubMenu returns false.
     */
    private MenuPresenter.Callback callback;

    public OverflowMenuPopup(MenuBuilder menu) {
        this.menu = menu;
    }

    public void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    public void show(IBinder windowToken) {
        MenuBuilder menuBuilder = menu;
        AlertDialog.Builder builder = new AlertDialog.Builder(
                menuBuilder.getContext());
        // The presenter uses the builder's context, which carries the dialog theme. It is added to
        // the menu so it can present that menu's items.
        adapter = new ListMenuPresenter(builder.getContext(),
                androidx.appcompat.R.layout.abc_list_menu_item_layout);
        adapter.setCallback(this);
        menu.addMenuPresenter(adapter);
        builder.setAdapter(adapter.getAdapter(), this);
        View headerView = menuBuilder.getHeaderView();
        if (headerView != null) {
            builder.setCustomTitle(headerView);
        } else {
            builder.setIcon(menuBuilder.getHeaderIcon())
                    .setTitle(menuBuilder.getHeaderTitle());
        }
        builder.setOnKeyListener(this);
        this.dialog = builder.create();
        this.dialog.setOnDismissListener(this);
        // The window attributes are set before show, so the dialog attaches to the window that
        // owns the given token. A null token leaves the default token in place.
        WindowManager.LayoutParams attributes = this.dialog
                .getWindow().getAttributes();
        attributes.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        if (windowToken != null) {
            attributes.token = windowToken;
        }
        attributes.flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        this.dialog.show();
    }

    @Override
    public void onCloseMenu(MenuBuilder subMenu, boolean allMenusAreClosing) {
        // Dismisses only when the whole menu tree closes or the closing menu is this one, so
        // closing some other submenu leaves the dialog up.
        if ((allMenusAreClosing) || (subMenu == this.menu)) {
            dismiss();
        }
        if (this.callback != null) {
            this.callback.onCloseMenu(subMenu, allMenusAreClosing);
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        if (this.callback != null)
            return this.callback.onOpenSubMenu(subMenu);
        return false;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // which is the tapped row's position, used to fetch that item from the presenter's
        // adapter.
        this.menu.performItemAction((MenuItemImpl) this.adapter.getAdapter().getItem(which), 0);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.adapter.onCloseMenu(this.menu, true);
    }

    /**
     * Action 0 is a key press and 1 a release. For menu or back, a first press with no repeats
     * starts tracking, and the matching tracked release that was not canceled closes the whole
     * menu and the dialog. Other keys, and menu or back events not handled that way, go to the
     * menu as possible shortcuts.
     */
    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // 82 is the menu key, 4 the back key
        if ((keyCode == 82) || (keyCode == 4))
            if (event.getAction() == 0 && event.getRepeatCount() == 0) {
                Window window = this.dialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        KeyEvent.DispatcherState dispatcherState = decorView.getKeyDispatcherState();
                        if (dispatcherState != null) {
                            dispatcherState.startTracking(
                                    event, this);
                            return true;
                        }
                    }
                }
            } else if ((event.getAction() == 1) && (!event.isCanceled())) {
                Window window = this.dialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        KeyEvent.DispatcherState dispatcherState = decorView.getKeyDispatcherState();
                        if ((dispatcherState != null)
                                && (dispatcherState.isTracking(event))) {
                            // Passing true closes the whole menu tree, not only this level.
                            this.menu.close(true);
                            dialogInterface.dismiss();
                            return true;
                        }
                    }
                }
            }
        return this.menu.performShortcut(keyCode, event, 0);
    }
}
