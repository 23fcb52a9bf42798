// Stand-in for the towel ERP's HTTP server: the dye calls.
package server;

class DyeOps {
  static void register(TowelServer s) {
  }
}
