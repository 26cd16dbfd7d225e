/*
 * Every row inflates the same layout into a BaseViewHolder, and onBindViewHolder passes the item
 * at that position to the subclass's bind. data starts as an empty list, so the row count is 0
 * until setData is called.
 */
package base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are one bound layout; bind() fills a row from its item.
 */
public abstract class BaseItemBinder extends RecyclerView.Adapter<BaseViewHolder> {
    private final int layoutId;
    /**
     * Public and mutable. Changing it directly skips the redraw that setData triggers.
     */
    public List<Object> data = new ArrayList<>();

    public BaseItemBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    /** Keeps the given list itself and redraws the rows. */
    @SuppressWarnings("unchecked")
    public void setData(List<?> data) {
        // Unchecked cast of the caller's list. Later changes made through that list show up on the
        // next bind.
        this.data = (List<Object>) data;
        notifyDataSetChanged();
    }

    public abstract void bind(Object item, BaseViewHolder holder);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself. The null means no
        // binding component.
        return new BaseViewHolder(ViewDataBinding.inflateInternal(LayoutInflater.from(parent.getContext()), layoutId,
                parent, false, null));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // position comes from RecyclerView and stays below getItemCount, so it is a valid index
        // into data.
        bind(data.get(position), holder);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
