/*
 * Wraps an already inflated LinearLayout holding an icon image and a text label; there is no
 * inflate, only bind on an existing view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dennis.theweek.us.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView icon;
    /**
     * Same object as rootView, because bind casts the given view for both.
     */
    @NonNull
    public final LinearLayout textContainer;
    @NonNull
    public final TextView label;

    private ImageTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull LinearLayout textContainer, @NonNull TextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.textContainer = textContainer;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so the exception names whichever view was missing:
        // imageView2 if the icon is absent, textView if the label is.
        int id = R.id.imageView2;
        ImageView icon = (ImageView)ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            // This cast runs only after the icon was found; a root that is not a LinearLayout then
            // fails with ClassCastException.
            LinearLayout textContainer = (LinearLayout) view;
            id = R.id.textView;
            TextView label = (TextView)ViewBindings.findChildViewById(view, id);
            if (label != null) {
                return new ImageTextBinding((LinearLayout)view, icon, textContainer, label);
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
