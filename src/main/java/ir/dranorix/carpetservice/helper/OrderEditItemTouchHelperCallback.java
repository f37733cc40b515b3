/*
 * Sets how rows in the OrdersActivity list respond to touch. A long press starts a drag up or
 * down, and every step is forwarded to that adapter as source and target positions. Horizontal
 * swipes are declared, yet none starts from touch, leaving onSwiped reachable only through a
 * programmatic swipe.
 */
package ir.dranorix.carpetservice.helper;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import ir.dranorix.carpetservice.view.OrdersActivity;

public class OrderEditItemTouchHelperCallback extends ItemTouchHelper.Callback
{
    private final OrdersActivity.RecyclerListItemAdapter mAdapter;
    
    public OrderEditItemTouchHelperCallback (OrdersActivity.RecyclerListItemAdapter adapter)
    {
        mAdapter = adapter;
    }
    
    @Override
    public int getMovementFlags (RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
    {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags (dragFlags, swipeFlags);
    }
    
    @Override
    public boolean onMove (RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target)
    {
        // Positions come from the holders when this step fires. The method returns true regardless
        // of what onItemMove reports.
        mAdapter.onItemMove (source.getAdapterPosition (), target.getAdapterPosition ());
        return true;
    }
    
    @Override
    public void onSwiped (RecyclerView.ViewHolder viewHolder, int direction)
    {
        mAdapter.onItemDismiss (viewHolder.getAdapterPosition ());
    }
    
    @Override
    public boolean isItemViewSwipeEnabled ()
    {
        return false;
    }
    
    @Override
    public boolean isLongPressDragEnabled ()
    {
        return true;
    }
    
}
