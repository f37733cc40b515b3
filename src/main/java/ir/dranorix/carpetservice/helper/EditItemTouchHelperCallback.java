/*
 * Sets how rows in the CollectiveListActivity list respond to touch. A long press starts a drag up
 * or down, and each step of that drag is passed to the adapter as a from and to position. Start
 * and end swipes are declared, but no swipe begins from touch.
 */
package ir.dranorix.carpetservice.helper;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import ir.dranorix.carpetservice.view.CollectiveListActivity;

public class EditItemTouchHelperCallback extends ItemTouchHelper.Callback
{
    private final CollectiveListActivity.RecyclerListItemAdapter mAdapter;
    
    public EditItemTouchHelperCallback (CollectiveListActivity.RecyclerListItemAdapter adapter)
    {
        mAdapter = adapter;
    }
    
    @Override
    public int getMovementFlags (RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
    {
        // Drag is limited to the vertical axis, matching a single-column list.
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags (dragFlags, swipeFlags);
    }
    
    @Override
    public boolean onMove (RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target)
    {
        // Both positions are read from the holders at the moment of this step. Returning true
        // tells ItemTouchHelper the move took effect, whatever the adapter's own result.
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
