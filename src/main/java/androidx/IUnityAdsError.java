package androidx;

/** An ad error: a code and the domain the code belongs to. */
public interface IUnityAdsError {
    int getCode();

    String getDomain();
}
