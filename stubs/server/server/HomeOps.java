// Stand-in for the towel ERP's HTTP server: the home tab's order charts and announcements.
package server;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * HomeApi.ashx: 1001 orders per month of their createTime (the last six months that have orders),
 * 1002 orders per state (草稿: isOK -1, 待审核: valierState true, 已审核: the rest), 1003 the notices,
 * newest first. All computed from the rows of the orders and notices tables.
 */
class HomeOps {
  static void register(TowelServer s) {
    notice(s, "春节放假通知", "工厂2月1日至2月10日放假，请提前安排生产。", "2019-01-20");
    notice(s, "安全生产检查", "本周五进行车间安全检查。", "2019-03-04");
    s.on("HomeApi.ashx", 1001, c -> {
      TreeMap<String, Integer> months = new TreeMap<>();
      for (JsonObject order : s.table("orders")) {
        String time = order.has("createTime") && !order.get("createTime").isJsonNull() ? order.get("createTime").getAsString() : "";
        if (time.length() >= 7) months.merge(time.substring(0, 7), 1, Integer::sum);
      }
      while (months.size() > 6) months.pollFirstEntry();
      JsonObject data = new JsonObject();
      data.add("labels", TowelServer.GSON.toJsonTree(new ArrayList<>(months.keySet())));
      data.add("values", TowelServer.GSON.toJsonTree(new ArrayList<>(months.values())));
      return data;
    });
    s.on("HomeApi.ashx", 1002, c -> {
      Map<String, Integer> states = new LinkedHashMap<>();
      states.put("草稿", 0);
      states.put("待审核", 0);
      states.put("已审核", 0);
      for (JsonObject order : s.table("orders")) {
        String state = intOf(order, "isOK") == -1 ? "草稿" : order.has("valierState") && order.get("valierState").getAsBoolean() ? "待审核" : "已审核";
        states.merge(state, 1, Integer::sum);
      }
      List<JsonObject> slices = new ArrayList<>();
      states.forEach((name, count) -> {
        JsonObject slice = new JsonObject();
        slice.addProperty("name", name);
        slice.addProperty("value", count);
        slices.add(slice);
      });
      return slices;
    });
    s.on("HomeApi.ashx", 1003, c -> {
      List<JsonObject> notices = new ArrayList<>(s.table("notices"));
      notices.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
      return notices;
    });
  }

  private static int intOf(JsonObject row, String field) {
    return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsInt() : 0;
  }

  private static void notice(TowelServer s, String title, String content, String time) {
    JsonObject row = new JsonObject();
    row.addProperty("title", title);
    row.addProperty("content", content);
    row.addProperty("createTime", time);
    s.insert("notices", "id", row);
  }
}
