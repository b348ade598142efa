package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.concurrent.ExecutionException;
import java.util.function.Function;
import java.util.function.Predicate;

import com.caldavio.moolahsystem.MulaahApplication;
import com.caldavio.moolahsystem.model.ApiService;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * View model of the account screens: it reaches the app's server through ApiService and hands each reply back
 * on the main thread.
 */
public abstract class BaseViewModel extends ViewModel {
    private ApiService apiService;

    /** The app's server (R.string.server_url), with gson for the replies and AsyncResult for the calls. */
    public final ApiService getApiService() {
        if (apiService == null) {
            apiService = ApiService.create(MulaahApplication.Companion.getInstance());
        }
        return apiService;
    }

    /**
     * Waits for call's reply off the main thread and gives callback, on the main thread, the body of a 2xx reply,
     * or the failure: the server out of reach, or an HttpException for any other status.
     */
    public final <T> void execute(final AsyncResult<Response<T>> call, final ResultCallback<T> callback) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                Response<T> response = call.get();
                mainThread.post(() -> {
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(new HttpException(response));
                    }
                });
            } catch (ExecutionException | InterruptedException e) {
                Throwable error = e instanceof ExecutionException ? e.getCause() : e;
                mainThread.post(() -> callback.onError(error));
            }
        }).start();
    }

    /**
     * A callback that sets target to the reply when ok says it succeeded, else to an error with the reply's
     * message, and to an error with the failure's message when there is no reply.
     */
    protected final <T> ResultCallback<T> postResult(final MutableLiveData<Result<T>> target, final Predicate<T> ok,
            final Function<T, String> message) {
        return new ResultCallback<T>() {
            @Override
            public void onSuccess(T response) {
                target.setValue(response != null && ok.test(response) ? Result.Companion.success(response)
                        : Result.Companion.<T>error(response != null ? message.apply(response) : null));
            }

            @Override
            public void onError(Throwable throwable) {
                target.setValue(Result.Companion.<T>error(throwable.getMessage()));
            }
        };
    }

    public interface ResultCallback<T> {
        void onSuccess(T response);

        void onError(Throwable throwable);
    }

    public enum Status {
        SUCCESS,
        ERROR
    }

    /** A server call's outcome: its reply's data, or the message of what went wrong. */
    public static final class Result<T> {
        public static final Companion Companion = new Companion();
        private final Status status;
        private final T data;
        private final String message;

        private Result(Status status, T data, String message) {
            this.status = status;
            this.data = data;
            this.message = message;
        }

        public final Status getStatus() {
            return this.status;
        }

        public final T getData() {
            return this.data;
        }

        public final String getMessage() {
            return this.message;
        }

        public static final class Companion {
            public final <T> Result<T> success(T data) {
                return new Result<T>(Status.SUCCESS, data, null);
            }

            public final <T> Result<T> error(String message) {
                return new Result<T>(Status.ERROR, null, message);
            }
        }
    }
}
