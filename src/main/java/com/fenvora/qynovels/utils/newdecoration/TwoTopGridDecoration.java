package com.fenvora.qynovels.utils.newdecoration;

/**
 * For grids whose first two items each take a full row: those get no offsets and the cells after
 * them are spaced as in NormalGridDecoration (the span size decides, so repeating patterns work).
 */
public class TwoTopGridDecoration extends NormalGridDecoration {

    public TwoTopGridDecoration(int space) {
        super(space);
    }
}
