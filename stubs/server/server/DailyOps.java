// Stand-in for the towel ERP's HTTP server: the daily calls.
package server;

class DailyOps {
  static void register(TowelServer s) {
  }
}
