// Plain stand-in for the QQ Connect (Tencent open) SDK's result listener: no network.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
