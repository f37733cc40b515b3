/*
 * Declares one callback that receives the view holder whose drag should begin.
 */
package ir.dranorix.carpetservice.helper;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener
{

    void onStartDrag (RecyclerView.ViewHolder viewHolder);

}
