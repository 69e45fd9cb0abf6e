// Stand-in of the app's server for tests and local runs (stubs/server); not the real backend.
package stubserver;

/**
 * 接口登记：Browse
 */
final class BrowseRoutes {
    private BrowseRoutes() {
    }

    static void register(Routes routes, StubState state) {
    }
}
