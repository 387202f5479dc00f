// Stand-in for the geetolsdk library's BaseCallback: what HttpUtilsNew reports a request to.
package com.gtdev5.geetolsdk.mylibrary.callback;

import okhttp3.Request;
import okhttp3.Response;

/** T is the type that the answer's body is parsed into. */
public abstract class BaseCallback<T> {

    public abstract void onRequestBefore();

    /** The server could not be reached. */
    public abstract void onFailure(Request request, Exception e);

    public abstract void onSuccess(Response response, T t);

    /** The server answered with a code that is not a success, or a body that does not parse. */
    public abstract void onError(Response response, int code, Exception e);
}
