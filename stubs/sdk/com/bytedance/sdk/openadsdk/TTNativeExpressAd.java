// Plain stand-in for the Pangle (CSJ) ad SDK's template (express) ad: no network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * render() builds a placeholder bar and reports render success, then the show, on the main
 * looper. Its "×" opens the dislike dialog (or the custom one) and dismisses an interaction ad.
 */
public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private Activity dislikeActivity;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private TTDislikeDialogAbstract dislikeDialog;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public int getImageMode() {
        return TTAdConstant.IMAGE_MODE_LARGE_IMG;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    /** No dislike reasons come without a server. */
    public List<FilterWord> getFilterWords() {
        return new ArrayList<>();
    }

    /** Also takes a {@link AdInteractionListener}, which adds onAdDismiss. */
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeActivity = activity;
        this.dislikeCallback = callback;
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        this.dislikeDialog = dialog;
    }

    /** Nothing is downloaded, so the listener is never called. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** Not a video ad, so the listener is never called. */
    public void setVideoAdListener(ExpressVideoAdListener listener) {
    }

    public void setSlideIntervalTime(int intervalMillis) {
    }

    public void render() {
        StandIn.MAIN.post(new Runnable() {
            @Override
            public void run() {
                final ExpressAdInteractionListener l = listener;
                if (l == null) {
                    return;
                }
                float heightDp = slot.expressHeight > 0 ? slot.expressHeight : 80;
                final View[] view = new View[1];
                view[0] = StandIn.placeholder(context, StandIn.dp(context, heightDp), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        l.onAdClicked(view[0], getInteractionType());
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        close(l);
                    }
                });
                l.onRenderSuccess(view[0], slot.expressWidth, heightDp);
                l.onAdShow(view[0], getInteractionType());
            }
        });
    }

    /** Releases the ad: a render not yet shown shows nothing. */
    public void destroy() {
        listener = null;
    }

    private void close(ExpressAdInteractionListener l) {
        if (dislikeDialog != null) {
            dislikeDialog.show();
        } else if (dislikeCallback != null) {
            new TTAdDislike(dislikeActivity, dislikeCallback).showDislikeDialog();
        }
        if (l instanceof AdInteractionListener) {
            ((AdInteractionListener) l).onAdDismiss();
        }
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onClickRetry();
    }
}
