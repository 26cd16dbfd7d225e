/*
 * Holds every view of a history row as final fields: the day header text, plus the entry layout
 * with its icon, title, URL and time. Both parts are exposed for every row, and nothing here
 * changes visibility, so callers decide which part to show. Four of the six arguments are
 * TextViews, so the subclass's argument order alone decides which text view is which.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract history row binding. A row is either a day header (dateHeaderText) or an entry (contentLayout with
 * the icon, title, URL and time).
 */
public abstract class ItemHistoryBinding extends ViewDataBinding {

    public final TextView dateHeaderText;

    public final ConstraintLayout contentLayout;

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView urlText;

    public final TextView timeText;

    public ItemHistoryBinding(Object bindingComponent, View root, int localFieldCount,
            TextView dateHeaderText, ConstraintLayout contentLayout, ImageView iconImage, TextView titleText,
            TextView urlText, TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.dateHeaderText = dateHeaderText;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.urlText = urlText;
        this.timeText = timeText;
    }
}
