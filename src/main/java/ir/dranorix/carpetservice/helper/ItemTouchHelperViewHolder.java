/*
 * Declares two callbacks a row can use to react when it is selected and when it is cleared.
 */
package ir.dranorix.carpetservice.helper;

public interface ItemTouchHelperViewHolder
{
    void onItemSelected ();

    void onItemClear ();
}
