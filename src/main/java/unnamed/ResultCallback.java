package unnamed;

public interface ResultCallback {

   void onResult(Object result);

   void onCancel();

   void onFailure(Failure t);
}
