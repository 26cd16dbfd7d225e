/*
 * Holds the history screen's five view references. The concrete subclass fills them once at
 * construction from the views that mapBindings found.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract history screen binding: the back button, the filter field, the day header over the list, the list
 * and the ad card.
 */
public abstract class ActivityHistoryBinding extends ViewDataBinding {

    public final AppCompatImageView backButton;

    public final AppCompatEditText et;

    /**
     * This comes from tv_time, which is slot 3 in the subclass.
     */
    public final TextView tvTime;

    public final RecyclerView recyclerView;

    public final CardView adCardView;

    /**
     * The subclass passes slots 1 to 5 in this parameter order, so reordering one side without the
     * other binds the wrong views.
     */
    public ActivityHistoryBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView backButton, AppCompatEditText et, TextView tvTime, RecyclerView recyclerView,
            CardView adCardView) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.et = et;
        this.tvTime = tvTime;
        this.recyclerView = recyclerView;
        this.adCardView = adCardView;
    }
}
