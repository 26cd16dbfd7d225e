package app.router;

import routing.Request;
import routing.Router;

/**
 * Provider that always returns the same router.
 */
public final class RouterProvider implements Router.Provider {

  public final Router router;

  public RouterProvider(Router router) {
    this.router = router;
  }

  /**
   * Ignores the request; every call returns the router given at construction.
   */
  @Override public Router getRouter(Request request) {
    return router;
  }
}
