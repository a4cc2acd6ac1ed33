/*
 * Adds fixed spacing around RecyclerView items, with the type code passed to the constructor
 * choosing which sides get mSpace pixels. Types 0 to 2 pad one side of every item. Types 3, 4 and
 * 6 use the adapter position to vary gaps in grids.
 */
package com.fenvora.qynovels.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration{

    int mSpace;
    /**
     * Only values 0 to 6 are handled; any other code leaves the offsets as the superclass set
     * them.
     */
    int type;

    public SpaceItemDecoration(int space,int type) {
        mSpace = space;
        this.type=type;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (type == 0) {
            outRect.left = mSpace;
        }  else if (type == 1) {

            outRect.right = mSpace;
        } else if(type==2){
            outRect.bottom = mSpace;
        }
        else if(type==3) {
            outRect.bottom = mSpace;
            // Three items per row: positions 2, 5, 8 have (position+1)%3 equal to 0 and get no
            // right gap, so the last column sits flush.
            if((parent.getChildAdapterPosition(view)+1)%3!=0){
                outRect.right = mSpace;
            }else{
                outRect.right=0;
            }
        }
        else if(type==4) {
            // Five per row: every fifth item (positions 4, 9, ...) gets no right gap; the others
            // get mSpace.
            if((parent.getChildAdapterPosition(view)+1)%5!=0){
                outRect.right = mSpace;
            }
        }else if(type==5){
            outRect.bottom=mSpace;
            outRect.top=0;
            outRect.left=0;


        }else if(type==6){
            // Position 0 gets no offset; after it, even positions get half the space on the left
            // and odd ones on the right, e.g. mSpace 10 gives position 2 left 5 and position 3
            // right 5.
            int position=parent.getChildAdapterPosition(view);
            if(position!=0){
                if(position%2==0){
                    outRect.left=  mSpace/2;
                }else{

                    outRect.right=  mSpace/2;
                }
            }
        }
    }
}
