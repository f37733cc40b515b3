/*
 * Declares callbacks for moving an item between two positions and for removing the item at one
 * position.
 */
package ir.dranorix.carpetservice.helper;

public interface ItemTouchHelperAdapter
{
    boolean onItemMove (int fromPosition, int toPosition);

    void onItemDismiss (int position);
}
