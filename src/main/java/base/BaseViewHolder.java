/*
 * Keeps the binding untyped, so adapters cast it to their layout's own binding class. The
 * binding's root becomes the row view.
 */
package base;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row and the binding of its layout.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public BaseViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
