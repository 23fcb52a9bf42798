// Stand-in for the towel ERP's HTTP server: the home calls.
package server;

class HomeOps {
  static void register(TowelServer s) {
  }
}
