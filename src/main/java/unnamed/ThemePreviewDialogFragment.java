/*
 * Shows one theme preview page. newInstance packs a title, two drawable ids, an overlay drawable
 * id and a status into the fragment's arguments, and onCreate reads them back into fields.
 * onCreateView inflates the layout and fills its images. A nonzero overlay id enables the option
 * buttons and a visible overlay image, each of which opens an AlertDialog; an overlay id of 0
 * instead makes the preview image open a single dialog naming the theme.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.caldavio.moolahsystem.R;

public class ThemePreviewDialogFragment extends Fragment {
    /**
     * Drawable id for the overlay image; 0 means none and selects the preview-only branch in
     * onCreateView.
     */
    private int activeOverlayRes;
    /**
     * Only the value 1 shows the active label.
     */
    private int activeThemeStatus;
    private int backgroundImageRes;
    private int previewImageRes;
    private String themeTitle;

    /**
     * Values travel in the arguments Bundle under keys that onCreate reads back. The framework
     * restores arguments when it recreates the fragment through its no-argument constructor, which
     * plain fields would not survive.
     */
    public static ThemePreviewDialogFragment newInstance(String themeTitle, int backgroundDrawable, int previewDrawable, int overlayText, int status) {
        ThemePreviewDialogFragment dialog = new ThemePreviewDialogFragment();
        Bundle args = new Bundle();
        args.putInt("theme_bg_img", backgroundDrawable);
        args.putInt("theme_prev_img", previewDrawable);
        args.putInt("active_theme_status", status);
        args.putInt("active_theme_name_overlay", overlayText);
        args.putString("theme_title", themeTitle);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set by newInstance, since getArguments() is otherwise null and these
        // reads throw. Missing int keys read as 0, and a missing title reads as null.
        this.backgroundImageRes = getArguments().getInt("theme_bg_img", 0);
        this.previewImageRes = getArguments().getInt("theme_prev_img", 0);
        this.activeThemeStatus = getArguments().getInt("active_theme_status", 0);
        this.activeOverlayRes = getArguments().getInt("active_theme_name_overlay", 0);
        this.themeTitle = getArguments().getString("theme_title");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_theme_item, container, false);
        // Other status values leave the label at its layout visibility.
        if (this.activeThemeStatus == 1) {
            ((TextView) rootView.findViewById(R.id.activeText)).setVisibility(View.VISIBLE);
        }
        ImageView backgroundImage = (ImageView) rootView.findViewById(R.id.theme_fragment_bg_view);
        ImageView previewImage = (ImageView) rootView.findViewById(R.id.theme_fragment_preview_view);
        ImageView activeOverlayImageView = (ImageView) rootView.findViewById(R.id.btn_select_theme);
        // Both image ids must name real drawables: getDrawable throws Resources.NotFoundException
        // for an id such as 0, the default when a key was absent.
        backgroundImage.setImageDrawable(getResources().getDrawable(this.backgroundImageRes));
        previewImage.setImageDrawable(getResources().getDrawable(this.previewImageRes));
        // The three option views, the overlay image and their click handlers are set up only in
        // this branch.
        if (this.activeOverlayRes != 0) {
            ImageView optionHome = (ImageView) rootView.findViewById(R.id.btn_set_wallpaper);
            ImageView optionIconKits = (ImageView) rootView.findViewById(R.id.optionIconKits);
            ImageView optionLayout = (ImageView) rootView.findViewById(R.id.optionLayout);
            optionHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            optionIconKits.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(ThemePreviewDialogFragment.this.getContext()).setTitle("Customize Acme Launcher").setMessage("Custom icon kits for your Home Screen aren't live yet! Choose one of our themes and stay on the look out for updates from Acme Launcher when they are.").setPositiveButton(17039370, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setIcon(R.drawable.ic_logo_vertical_centered_grn).show();
                }
            });
            optionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(ThemePreviewDialogFragment.this.getContext()).setTitle("Customize Acme Launcher").setMessage("To change your Home Screen app's layout, click and hold any app on your Home Screen or in your Apps Drawer to add or remove apps to your Home Screen. Would you like to change your Layout Now?").setPositiveButton(17039379, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setNegativeButton(17039360, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setIcon(R.drawable.ic_logo_vertical_centered_grn).show();
                }
            });
            // In the other branch the overlay image keeps its layout visibility and gets no
            // drawable or listener.
            activeOverlayImageView.setVisibility(View.VISIBLE);
            activeOverlayImageView.setImageDrawable(getResources().getDrawable(this.activeOverlayRes));
            activeOverlayImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The question names the theme by the title taken from the arguments.
                    new AlertDialog.Builder(ThemePreviewDialogFragment.this.getContext()).setTitle("Customize Acme Launcher").setMessage("Do you want to set your device to the " + ThemePreviewDialogFragment.this.themeTitle + " Theme?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setIcon(R.drawable.ic_logo_vertical_centered_grn).show();
                }
            });
        } else {
            // Without an overlay, only the preview image reacts to clicks, and its dialog names
            // the theme.
            previewImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(ThemePreviewDialogFragment.this.getContext()).setTitle("Customize Acme Launcher").setMessage("The " + ThemePreviewDialogFragment.this.themeTitle + " Theme is coming soon, stay on the look out for updates from Acme Launcher!").setPositiveButton(17039370, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setIcon(R.drawable.ic_logo_vertical_centered_grn).show();
                }
            });
        }
        return rootView;
    }
}
