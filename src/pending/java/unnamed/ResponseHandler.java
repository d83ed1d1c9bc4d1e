package unnamed;

/**
 * Callback, extending Modifier.Callback, that receives a Response through onResult.
 */
public interface ResponseHandler extends Modifier.Callback {
  void onResult(Response response);
}
