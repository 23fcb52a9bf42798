// Stand-in for the towel ERP's HTTP server: the plan calls.
package server;

class PlanOps {
  static void register(TowelServer s) {
  }
}
