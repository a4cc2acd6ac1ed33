// Stand-in for MZBannerView's com.zhouwei.mzbanner.holder.MZViewHolder (the library is not served
// for this build): makes one banner page's view and binds a data item to it.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
