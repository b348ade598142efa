package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.FutureTask;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * What ApiService's calls return: the server's Response, on its way. The call starts when it is made; get() waits
 * for the Response, or throws an ExecutionException when the server can't be reached.
 */
public final class AsyncResult<T> extends FutureTask<T>
{
  private AsyncResult()
  {
    super(() -> null);  // never run: the call's callback sets the result
  }

  /** Lets Retrofit return AsyncResult&lt;Response&lt;X&gt;&gt; from an interface method. */
  public static final class Factory extends CallAdapter.Factory
  {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit)
    {
      if (getRawType(returnType) != AsyncResult.class) {
        return null;
      }
      Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
      final Type bodyType = getParameterUpperBound(0, (ParameterizedType) responseType);
      return new CallAdapter<Object, AsyncResult<Response<Object>>>() {
        @Override
        public Type responseType()
        {
          return bodyType;
        }

        @Override
        public AsyncResult<Response<Object>> adapt(Call<Object> call)
        {
          final AsyncResult<Response<Object>> result = new AsyncResult<>();
          call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response)
            {
              result.set(response);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable error)
            {
              result.setException(error);
            }
          });
          return result;
        }
      };
    }
  }
}
