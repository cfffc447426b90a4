package librarys.http;

import librarys.http.request.BaseRequest;
import librarys.http.response.BaseResponse;

/**
 * Told on the main thread how a request sent by RequestProxy ended.
 */
public interface OnRequestListener {

    void onSuccess(int requestType, BaseResponse<?> response);

    void onFailure(int requestType, BaseRequest request);

    void onTimeout(int requestType, BaseRequest request);
}
