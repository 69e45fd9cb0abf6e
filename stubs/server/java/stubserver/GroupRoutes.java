// Stand-in of the app's server for tests and local runs (stubs/server); not the real backend.
package stubserver;

/**
 * 接口登记：Group
 */
final class GroupRoutes {
    private GroupRoutes() {
    }

    static void register(Routes routes, StubState state) {
    }
}
