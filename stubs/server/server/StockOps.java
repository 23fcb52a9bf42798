// Stand-in for the towel ERP's HTTP server: the stock calls.
package server;

class StockOps {
  static void register(TowelServer s) {
  }
}
