/*
 * Packs four different asynchronous steps into one AsyncTransform. Each constructor stores two
 * captured values in first and second, plus a kind tag from 0 to 3, and apply switches on that tag
 * to choose how to cast them and the incoming object. Kind 0 adds a message handler to a target.
 * Kind 1 runs an ad request through a pipeline. Kind 2 sends a server response through a
 * JavaScript preprocessing call. Kind 3 marks shared state and rethrows an incoming exception.
 */
package app.ads2;

import java.util.Objects;

import org.json.JSONObject;

public final class ActionFunction implements AsyncTransform {
    public final Object first;
    public final Object second;
    /**
     * Selects the branch in apply, and that branch decides how first, second and the argument are
     * cast, so an argument of the wrong type fails with ClassCastException.
     */
    public final int kind;

    public ActionFunction(String str, MessageHandler handler) {
        this.kind = 0;
        this.first = str;
        this.second = handler;
    }

    public ActionFunction(RequestProcessor processor, com.google.android.gms.internal.ads.g5_2 adRequest) {
        this.kind = 1;
        this.first = processor;
        this.second = adRequest;
    }

    public ActionFunction(com.google.android.gms.internal.ads.v3_2 key, ServerResponse response) {
        this.kind = 2;
        this.first = key;
        this.second = response;
    }

    public ActionFunction(com.google.android.gms.internal.ads.i5_2 key, SourceCallback callback) {
        this.kind = 3;
        this.first = key;
        this.second = callback;
    }

    @Override 
    public final AsyncResult apply(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    String str = (String) this.first;
                    MessageHandler handler = (MessageHandler) this.second;
                    MessageTarget target = (MessageTarget) obj;
                    target.addHandler(str, handler);
                    // The same target that just received the handler is passed to n8_2.h as this
                    // step's result.
                    return com.google.android.gms.internal.ads.n8_2.h(target);
                case 1:
                    RequestProcessor processor = (RequestProcessor) this.first;
                    com.google.android.gms.internal.ads.g5_2 adRequest = (com.google.android.gms.internal.ads.g5_2) this.second;
                    com.google.android.gms.internal.ads.k1_2 request = (com.google.android.gms.internal.ads.k1_2) obj;
                    Objects.requireNonNull(processor);
                    // Stores the captured value in request.z before pipeline.run receives the
                    // request.
                    request.z = adRequest;
                    RequestPipeline pipeline = processor.pipeline;
                    RequestTask task = new RequestTask(request);
                    PipelineSource source = pipeline.source;
                    // The source callback and the pipeline callback are both built from this
                    // pipeline's own state, and the step's result is whatever pipeline.run
                    // returns.
                    return pipeline.run(request, new SourceCallback(source), new PipelineCallback(pipeline), task);
                case 2:
                    final com.google.android.gms.internal.ads.v3_2 loader = (com.google.android.gms.internal.ads.v3_2) this.first;
                    final ServerResponse response = (ServerResponse) this.second;
                    final JsEngine engine = (JsEngine) obj;
                    Objects.requireNonNull(loader);
                    // For example, with the flag on and the platform supported, the payload is
                    // {"response": body, "sdk_params": {"isNonagon": true,
                    // "skipDeepLinkValidation": true}}; otherwise sdk_params holds only isNonagon.
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("isNonagon", true);
                    if (ClientSingletons.instance.flags.get(Flags.SKIP_DEEP_LINK_VALIDATION).booleanValue() && platform.PlatformCheck.isSupported()) {
                        jSONObject.put("skipDeepLinkValidation", true);
                    }
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("response", response.payload.body);
                    jSONObject2.put("sdk_params", jSONObject);
                    // The JavaScript result is chained into a NativeJsonTransform bound to the
                    // same loader and engine, with loader.b passed as the third argument.
                    return com.google.android.gms.internal.ads.n8_2.k(engine.invoke("google.afma.nativeAds.preProcessJson", jSONObject2), new NativeJsonTransform(loader, engine), loader.b);
                default:
                    com.google.android.gms.internal.ads.i5_2 state = (com.google.android.gms.internal.ads.i5_2) this.first;
                    SourceCallback callback = (SourceCallback) this.second;
                    Exception exc = (Exception) obj;
                    // The flag is set while holding the state's monitor, and throwing leaves the
                    // block, which releases it; the exception then reaches the catch below.
                    synchronized (state) {
                        state.d = true;
                        throw exc;
                    }
            }
        } catch (Throwable th) {
            // Any throwable, including a checked JSONException from put, leaves apply unchanged
            // and is never wrapped.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
