/*
 * Sets how rows in the PlayListActivity list respond to touch. A long press begins a vertical
 * drag, and each step hands the from and to positions to that adapter. Swiping is declared for
 * both horizontal directions, but it is never started from touch.
 */
package ir.dranorix.carpetservice.helper;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import ir.dranorix.carpetservice.view.PlayListActivity;

public class ListEditItemTouchHelperCallback extends ItemTouchHelper.Callback
{
    private final PlayListActivity.RecyclerListItemAdapter mAdapter;

    public ListEditItemTouchHelperCallback (PlayListActivity.RecyclerListItemAdapter adapter)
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
        // The adapter's boolean result is ignored. True is always returned, so ItemTouchHelper
        // treats every step as applied.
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
        // With this false, onSwiped runs only if a swipe is started programmatically, even though
        // getMovementFlags allows start and end swipes.
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled ()
    {
        return true;
    }
}
