// Stand-in for the towel ERP's HTTP server: the order calls.
package server;

class OrderOps {
  static void register(TowelServer s) {
  }
}
