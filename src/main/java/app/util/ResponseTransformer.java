package app.util;

import com.tw.mp3.bean.BaseResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;

/**
 * Unwraps a server answer: a success code gives its data, any other code ends the stream with an
 * error. Code 700 gives the message "700" (BaseObserver then closes the screens); other codes give
 * the server's message.
 */
public class ResponseTransformer<T> implements ObservableTransformer<BaseResponse<T>, T> {
    public static final ResponseTransformer INSTANCE = new ResponseTransformer();

    public static final int CODE_SUCCESS = 200;
    public static final int CODE_LOGGED_OUT = 700;

    @Override
    public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
        return upstream.flatMap(response -> {
            if (response.getCode() == CODE_SUCCESS) {
                return response.getData() == null ? Observable.<T>empty() : Observable.just(response.getData());
            }
            String message = response.getCode() == CODE_LOGGED_OUT ? String.valueOf(CODE_LOGGED_OUT) : response.getMsg();
            return Observable.<T>error(new Exception(message));
        });
    }
}
