// Stand-in for the towel ERP's HTTP server: the dye calls.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * ColorationApi.ashx: 1001 dye orders (filtered, paged), 1002 store a dye order, 1003 undyed items,
 * 1004 add undyed items to an order, 1005 all order lines (filtered, paged), 1007 sign a receipt,
 * 1009 one order's lines, 1010 delete a line, 1011 factory areas, 1012 dye factories.
 * Seeds: factory areas, dye factories, three orders with a line on the first, and undyed items.
 */
class DyeOps {
  static final String PATH = "ColorationApi.ashx";
  static final int PAGE = 10;

  static void register(TowelServer s) {
    seed(s);
    s.on(PATH, 1011, c -> keyValues(s, "dyeFactoryAreas"));
    s.on(PATH, 1012, c -> keyValues(s, "dyeFactories"));
    s.on(PATH, 1001, c -> {
      int factoryId = c.intField("FactoryId", 0);
      int urgent = c.intField("JiaJi", 100);
      return s.page("dyeOrders", "autoid", c.intField("lastDailyId", -1), PAGE, o ->
          (factoryId == 0 || o.get("factoryId").getAsInt() == factoryId)
              && (urgent == 100 || o.get("jiaJi").getAsInt() == urgent)
              && matches(o, "number", c.field("Number"))
              && matches(o, "colorFactory", c.field("ColorFactory"))
              && inRange(o.get("sendDate").getAsString(), c.field("SendBTime"), c.field("SendETime")));
    });
    s.on(PATH, 1002, c -> {
      JsonObject order = c.json().getAsJsonObject();
      if (empty(order, "number")) throw new TowelServer.Fail("请输入染色单号");
      if (empty(order, "colorFactory")) throw new TowelServer.Fail("请选择染色厂");
      JsonObject area = s.find("dyeFactoryAreas", a -> a.get("key").getAsInt() == order.get("factoryId").getAsInt());
      if (area == null) throw new TowelServer.Fail("请选择发坯厂区");
      order.addProperty("facName", area.get("value").getAsString());
      if (empty(order, "sendDate")) order.addProperty("sendDate", today());
      int id = order.get("autoid").getAsInt();
      if (id <= 0) {
        s.insert("dyeOrders", "autoid", order);
      } else {
        JsonObject old = s.find("dyeOrders", o -> o.get("autoid").getAsInt() == id);
        if (old == null) throw new TowelServer.Fail("染色单不存在");
        for (String key : order.keySet()) old.add(key, order.get(key));
      }
      return true;
    });
    s.on(PATH, 1009, c -> {
      int orderId = c.intField("ColorationID", 0);
      return s.page("dyeLines", "autoid", c.intField("lastDailyId", -1), PAGE, l -> l.get("colorationId").getAsInt() == orderId);
    });
    s.on(PATH, 1005, c -> {
      int factoryId = c.intField("FactoryId", 0);
      return s.page("dyeLines", "autoid", c.intField("lastDailyId", -1), PAGE, l ->
          (factoryId == 0 || l.get("facId").getAsInt() == factoryId)
              && matches(l, "colorationNumber", c.field("ColorNumber"))
              && (matches(l, "productName", c.field("ProMsg")) || matches(l, "productNumber", c.field("ProMsg")))
              && matches(l, "comPactNumber", c.field("ComMsg"))
              && matches(l, "gongYi", c.field("GongYi"))
              && matches(l, "shaZhi", c.field("ShaZhi"))
              && matches(l, "productType", c.field("ProType"))
              && matches(l, "colorFactory", c.field("ColorFactory"))
              && inRange(l.get("sendDate").getAsString(), c.field("BTime"), c.field("ETime")));
    });
    s.on(PATH, 1010, c -> {
      int id = c.intField("ColListID", 0);
      JsonObject line = s.find("dyeLines", l -> l.get("autoid").getAsInt() == id);
      if (line == null) throw new TowelServer.Fail("明细不存在");
      // the amount goes back to the undyed item it came from
      JsonObject item = s.find("noDye", n -> n.get("autoid").getAsInt() == line.get("cemid").getAsInt());
      if (item != null) {
        item.addProperty("waiteColoration", item.get("waiteColoration").getAsDouble() + line.get("colorationNum").getAsDouble());
      }
      s.table("dyeLines").remove(line);
      return true;
    });
    s.on(PATH, 1003, c -> s.page("noDye", "autoid", c.intField("lastDailyId", -1), PAGE, n ->
        n.get("waiteColoration").getAsDouble() > 0
            && (matches(n, "productName", c.field("ProMsg")) || matches(n, "productNumber", c.field("ProMsg")))
            && matches(n, "gongYi", c.field("GongYi"))
            && matches(n, "shaZhi", c.field("ShaZhi"))
            && matches(n, "productType", c.field("ProType"))
            && inRange(n.get("createDate").getAsString(), c.field("BTime"), c.field("ETime"))));
    s.on(PATH, 1004, c -> {
      List<JsonObject[]> picks = new ArrayList<>();
      for (JsonElement e : c.json().getAsJsonArray()) {
        JsonObject pick = e.getAsJsonObject();
        JsonObject order = s.find("dyeOrders", o -> o.get("autoid").getAsInt() == pick.get("ColorationID").getAsInt());
        JsonObject item = s.find("noDye", n -> n.get("autoid").getAsInt() == pick.get("CEMID").getAsInt());
        if (order == null) throw new TowelServer.Fail("染色单不存在");
        if (item == null) throw new TowelServer.Fail("未染坯布不存在");
        double num = pick.get("Num").getAsDouble();
        if (num <= 0 || num > item.get("waiteColoration").getAsDouble()) {
          throw new TowelServer.Fail("转入数量必须大于0且不能超过" + item.get("waiteColoration").getAsDouble());
        }
        picks.add(new JsonObject[] {order, item, pick});
      }
      if (picks.isEmpty()) throw new TowelServer.Fail("请选择未染坯布");
      for (JsonObject[] p : picks) {
        double num = p[2].get("Num").getAsDouble();
        p[1].addProperty("waiteColoration", p[1].get("waiteColoration").getAsDouble() - num);
        s.insert("dyeLines", "autoid", line(p[0], p[1], num));
      }
      return true;
    });
    s.on(PATH, 1007, c -> {
      int id = c.intField("ID", 0);
      JsonObject line = s.find("dyeLines", l -> l.get("autoid").getAsInt() == id);
      if (line == null) throw new TowelServer.Fail("明细不存在");
      String enterNum = c.field("EnterNum");
      if (enterNum == null || Long.parseLong(enterNum) <= 0) throw new TowelServer.Fail("请输入签收数量");
      line.addProperty("receNum", line.get("receNum").getAsDouble() + Long.parseLong(enterNum));
      line.addProperty("receTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
      line.addProperty("receiver", c.field("EmpName"));
      line.addProperty("receNote", c.field("Note"));
      return true;
    });
  }

  private static void seed(TowelServer s) {
    keyValue(s, "dyeFactoryAreas", "一厂区");
    keyValue(s, "dyeFactoryAreas", "二厂区");
    keyValue(s, "dyeFactories", "华美印染");
    keyValue(s, "dyeFactories", "新光染整");
    order(s, 1, "RS001", "华美印染", 0, "2024-03-01");
    order(s, 2, "RS002", "新光染整", 1, "2024-03-02");
    order(s, 1, "RS003", "新光染整", 1, "2024-03-03");
    noDye(s, 1, "纯棉毛巾", "MJ-101", "LS0001", 120);
    noDye(s, 2, "竹纤维浴巾", "YJ-202", "LS0002", 80);
    JsonObject first = s.find("dyeOrders", o -> o.get("autoid").getAsInt() == 1);
    JsonObject item = s.find("noDye", n -> n.get("autoid").getAsInt() == 1);
    item.addProperty("waiteColoration", item.get("waiteColoration").getAsDouble() - 20);
    s.insert("dyeLines", "autoid", line(first, item, 20));
  }

  private static void keyValue(TowelServer s, String table, String name) {
    JsonObject row = new JsonObject();
    row.addProperty("value", name);
    s.insert(table, "key", row);
  }

  private static List<JsonObject> keyValues(TowelServer s, String table) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject row : s.table(table)) out.add(row.deepCopy());
    return out;
  }

  private static void order(TowelServer s, int factoryId, String number, String colorFactory, int urgent, String sendDate) {
    JsonObject row = new JsonObject();
    row.addProperty("factoryId", factoryId);
    row.addProperty("facName", s.find("dyeFactoryAreas", a -> a.get("key").getAsInt() == factoryId).get("value").getAsString());
    row.addProperty("number", number);
    row.addProperty("colorFactory", colorFactory);
    row.addProperty("jiaJi", urgent);
    row.addProperty("sendDate", sendDate);
    row.addProperty("note", "");
    s.insert("dyeOrders", "autoid", row);
  }

  private static void noDye(TowelServer s, int factoryId, String productName, String productNumber, String flowNumber, double amount) {
    JsonObject row = new JsonObject();
    row.addProperty("factoryId", factoryId);
    row.addProperty("createDate", "2024-02-28");
    row.addProperty("productName", productName);
    row.addProperty("productType", "素色");
    row.addProperty("gongYi", "割绒");
    row.addProperty("hSize", 70);
    row.addProperty("wSize", 140);
    row.addProperty("weight", 500);
    row.addProperty("shaZhi", "21支");
    row.addProperty("mao", 520.0);
    row.addProperty("piWeight", 480.0);
    row.addProperty("color", "白");
    row.addProperty("productNumber", productNumber);
    row.addProperty("flowNumber", flowNumber);
    row.addProperty("waiteColoration", amount);
    row.addProperty("dyNumber", "DY" + flowNumber.substring(2));
    row.addProperty("comPactNumber", "HT2024-" + productNumber);
    s.insert("noDye", "autoid", row);
  }

  /** A line of an order: the undyed item's product and the amount sent. */
  private static JsonObject line(JsonObject order, JsonObject item, double num) {
    JsonObject row = new JsonObject();
    row.addProperty("colorationId", order.get("autoid").getAsInt());
    row.addProperty("cemid", item.get("autoid").getAsInt());
    row.addProperty("facId", order.get("factoryId").getAsInt());
    row.addProperty("facName", order.get("facName").getAsString());
    row.addProperty("colorFactory", order.get("colorFactory").getAsString());
    row.addProperty("colorationNumber", order.get("number").getAsString());
    row.addProperty("sendDate", order.get("sendDate").getAsString());
    for (String key : new String[] {"productNumber", "flowNumber", "hSize", "wSize", "weight", "shaZhi", "comPactNumber",
        "productName", "productType", "gongYi", "piWeight"}) {
      row.add(key, item.get(key));
    }
    row.add("printNumber", item.get("dyNumber"));
    row.add("maoWeight", item.get("mao"));
    row.addProperty("hTWeight", item.get("weight").getAsDouble());
    row.addProperty("colorationNum", num);
    row.addProperty("receNum", 0.0);
    row.addProperty("receTime", "");
    return row;
  }

  private static boolean matches(JsonObject row, String field, String filter) {
    return filter == null || filter.isEmpty() || row.get(field).getAsString().contains(filter);
  }

  /** Dates as yyyy-M-d or yyyy-MM-dd; the range is inclusive and either end may be left out. */
  private static boolean inRange(String date, String begin, String end) {
    String d = day(date);
    return (begin == null || begin.isEmpty() || d.compareTo(day(begin)) >= 0)
        && (end == null || end.isEmpty() || d.compareTo(day(end)) <= 0);
  }

  private static String day(String date) {
    String[] p = date.split("[- ]");
    return String.format("%04d-%02d-%02d", Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
  }

  private static boolean empty(JsonObject row, String field) {
    return !row.has(field) || row.get(field).isJsonNull() || row.get(field).getAsString().trim().isEmpty();
  }

  private static String today() {
    return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
  }
}
