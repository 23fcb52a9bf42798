// Stand-in for the towel ERP's HTTP server: the order calls.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client.ashx: 1001 types, 1002 sources, 1003 provinces or cities, 1004 industries, 1005 add a
 * client, 1006 clients by name. ComPact.ashx: 1001 orders, 1002 add an order (multipart), 1003 a
 * product's flow. ComPactProduct.ashx 1001: an order's products. BasicData.ashx 1001-1011: the
 * product basis lists. StoreHouse.ashx 1011: stock-in rows, filtered.
 */
class OrderOps {
  static final int PAGE = 10;

  static final String[] BASIS = {"style", "yarnCount", "crafts", "variety", "deviation", "edgeSeam", "logo", "factoryArea", "size", "bale", "jacquard"};

  static void register(TowelServer s) {
    seed(s);
    s.on("Client.ashx", 1001, c -> s.table("clientTypes"));
    s.on("Client.ashx", 1002, c -> s.table("clientSources"));
    s.on("Client.ashx", 1003, c -> {
      String province = c.field("Province");
      List<String> out = new ArrayList<>();
      for (JsonObject row : s.table("areas")) {
        String p = row.get("province").getAsString();
        if (UserOps.empty(province)) {
          if (!out.contains(p)) out.add(p);
        } else if (p.equals(province)) {
          out.add(row.get("city").getAsString());
        }
      }
      return out;
    });
    s.on("Client.ashx", 1004, c -> s.table("industries"));
    s.on("Client.ashx", 1005, c -> {
      JsonObject client = c.json().getAsJsonObject();
      String name = text(client, "name");
      if (UserOps.empty(name)) throw new TowelServer.Fail("客户名称不能为空");
      if (s.find("clients", r -> r.get("name").getAsString().equals(name.trim())) != null) throw new TowelServer.Fail("客户已存在");
      JsonObject row = new JsonObject();
      for (String f : new String[] {"linkman", "phone", "province", "city"}) row.addProperty(f, text(client, f));
      for (String f : new String[] {"typeId", "sourceId", "industryId"}) row.addProperty(f, client.has(f) ? client.get(f).getAsInt() : 0);
      row.addProperty("name", name.trim());
      s.insert("clients", "autoid", row);
      return true;
    });
    s.on("Client.ashx", 1006, c -> {
      String name = c.field("Name");
      List<JsonObject> out = new ArrayList<>();
      for (JsonObject row : s.table("clients")) if (UserOps.empty(name) || row.get("name").getAsString().contains(name)) out.add(row);
      return out;
    });

    s.on("ComPact.ashx", 1001, c -> s.page("orders", "autoid", c.intField("lastItemId", -1), PAGE, r -> true));
    s.on("ComPact.ashx", 1002, c -> submitOrder(s, c));
    s.on("ComPact.ashx", 1003, c -> {
      int orderId = c.intField("ComID", 0);
      int productId = c.intField("ProID", 0);
      JsonObject product = s.find("orderProducts", r -> r.get("autoid").getAsInt() == productId && r.get("comId").getAsInt() == orderId);
      if (product == null) throw new TowelServer.Fail("产品不存在");
      JsonObject flow = new JsonObject();
      for (String f : new String[] {"createNum", "num", "planNum", "sendPrNum", "recePrNum", "cpNum", "bcpNum", "sendNum"}) flow.add(f, product.get(f));
      List<JsonObject> out = new ArrayList<>();
      out.add(flow);
      return out;
    });
    s.on("ComPactProduct.ashx", 1001, c -> {
      int orderId = c.intField("ComID", 0);
      return s.page("orderProducts", "autoid", c.intField("lastItemId", -1), PAGE, r -> r.get("comId").getAsInt() == orderId);
    });

    for (int i = 0; i < BASIS.length; i++) {
      String list = BASIS[i];
      s.on("BasicData.ashx", 1001 + i, c -> s.table("basis_" + list));
    }

    s.on("StoreHouse.ashx", 1011, c -> {
      int factoryId = c.intField("FactoryId", 0);
      return s.page("stockIn", "storeRowID", c.intField("lastItemId", -1), PAGE, r ->
          (factoryId == 0 || r.get("factoryId").getAsInt() == factoryId)
              && (UserOps.empty(c.field("ProMsg")) || r.get("productName").getAsString().contains(c.field("ProMsg")) || r.get("productNumber").getAsString().contains(c.field("ProMsg")))
              && same(r, "gongYi", c.field("GongYi")) && same(r, "shaZhi", c.field("ShaZhi")) && same(r, "productType", c.field("ProType"))
              && same(r, "weight", c.field("Weight")) && same(r, "wSize", c.field("WSize")) && same(r, "hSize", c.field("HSize"))
              && (UserOps.empty(c.field("Color")) || r.get("color").getAsString().contains(c.field("Color"))));
    });
  }

  /** Stores the order of the client, its new products and its attachments. */
  private static Object submitOrder(TowelServer s, TowelServer.Call c) {
    Map<String, String> fields = new HashMap<>();
    List<JsonObject> files = new ArrayList<>();
    multipart(c, fields, files);
    int clientId = Integer.parseInt(fields.getOrDefault("ClientID", "0").trim());
    JsonObject client = s.find("clients", r -> r.get("autoid").getAsInt() == clientId);
    if (client == null) throw new TowelServer.Fail("请选择客户");
    JsonObject order = JsonParser.parseString(fields.getOrDefault("Order", "{}")).getAsJsonObject();
    if (UserOps.empty(text(order, "comPactName"))) throw new TowelServer.Fail("合同名称不能为空");
    JsonArray products = JsonParser.parseString(fields.getOrDefault("Products", "[]")).getAsJsonArray();
    if (products.size() == 0) throw new TowelServer.Fail("请添加产品");
    int userId = Integer.parseInt(fields.getOrDefault("UserID", "0").trim());
    JsonObject user = s.find("users", r -> r.get("autoid").getAsInt() == userId);
    JsonObject row = new JsonObject();
    for (String f : new String[] {"comPactName", "number", "deliveryTime", "otherone", "othertwo", "hkTime", "forCreate", "forColoration", "forYuPao", "forSew", "otherThings"}) {
      row.addProperty(f, text(order, f));
    }
    row.addProperty("type", order.has("type") ? order.get("type").getAsInt() : 0);
    row.addProperty("people", client.get("name").getAsString());
    row.addProperty("clientId", clientId);
    row.addProperty("createTime", LocalDate.now().toString());
    row.addProperty("orderEmpName", user == null ? "" : user.get("userName").getAsString());
    row.addProperty("isOK", 0);
    row.addProperty("valierState", true);
    row.addProperty("isKp", 0);
    row.addProperty("kpValue", 0);
    int orderId = s.insert("orders", "autoid", row).get("autoid").getAsInt();
    for (JsonElement p : products) {
      JsonObject product = p.getAsJsonObject();
      JsonObject r = new JsonObject();
      for (String f : new String[] {"productNumber", "productName", "productType", "gongYi", "rulerInchWeightYarnCount"}) r.addProperty(f, text(product, f));
      product(s, orderId, r, "0", "0");
    }
    for (JsonObject file : files) {
      file.addProperty("comId", orderId);
      s.insert("orderFiles", "autoid", file);
    }
    return true;
  }

  /** Text parts go to fields (by name), file parts to files (name, fileName, size). */
  private static void multipart(TowelServer.Call c, Map<String, String> fields, List<JsonObject> files) {
    String type = c.type() == null ? "" : c.type();
    int b = type.indexOf("boundary=");
    if (b < 0) throw new TowelServer.Fail("请求格式错误");
    String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
    // Latin-1 keeps one char per byte, so file sizes stay exact.
    String body = new String(c.body(), StandardCharsets.ISO_8859_1);
    for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
      int end = part.indexOf("\r\n\r\n");
      if (end < 0) continue;
      String head = part.substring(0, end);
      String content = part.substring(end + 4);
      if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
      String name = param(head, "name");
      String fileName = param(head, "filename");
      if (name == null) continue;
      if (fileName == null) {
        fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
      } else {
        JsonObject file = new JsonObject();
        file.addProperty("fileName", new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        file.addProperty("size", content.length());
        files.add(file);
      }
    }
  }

  private static String param(String head, String key) {
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
    return m.find() ? m.group(1) : null;
  }

  private static String text(JsonObject o, String f) {
    return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsString() : "";
  }

  private static boolean same(JsonObject row, String f, String value) {
    return UserOps.empty(value) || row.get(f).getAsString().equals(value);
  }

  private static void seed(TowelServer s) {
    keyValues(s, "clientTypes", "经销商", "终端客户");
    keyValues(s, "clientSources", "展会", "老客户介绍");
    keyValues(s, "industries", "酒店", "商超");
    area(s, "江苏省", "南通市");
    area(s, "江苏省", "苏州市");
    area(s, "山东省", "滨州市");
    area(s, "山东省", "潍坊市");
    client(s, "南通家纺有限公司", "王五", "江苏省", "南通市");
    client(s, "滨州酒店用品公司", "赵六", "山东省", "滨州市");

    String[][] basis = {{"素色", "条纹"}, {"16支", "32支"}, {"平织", "割绒"}, {"毛巾", "浴巾"}, {"±2%", "±5%"}, {"包边", "锁边"},
        {"无", "绣标"}, {"一厂", "二厂"}, {"34*76", "70*140"}, {"10条/包", "20条/包"}, {"无提花", "缎档提花"}};
    for (int i = 0; i < BASIS.length; i++) keyValues(s, "basis_" + BASIS[i], basis[i]);

    int first = order(s, "春季毛巾订单", "南通家纺有限公司", "HT-001", 1, "2019-01-02", -1, false, 13);
    product(s, first, product("P-001", "白色毛巾", "毛巾", "平织", "34*76/100/32支"), "500", "300");
    product(s, first, product("P-002", "蓝色浴巾", "浴巾", "割绒", "70*140/500/16支"), "200", "0");
    int second = order(s, "酒店浴巾订单", "滨州酒店用品公司", "HT-002", 1, "2019-01-05", 0, true, 0);
    product(s, second, product("P-003", "白色浴巾", "浴巾", "平织", "70*140/450/32支"), "300", "100");
    order(s, "外贸方巾订单", "南通家纺有限公司", "HT-003", 2, "2019-01-08", 0, false, 0);

    stock(s, 1, "P-001", "白色毛巾", "平织", "32支", "毛巾", "白", 100, 34, 76, 500);
    stock(s, 1, "P-002", "蓝色浴巾", "割绒", "16支", "浴巾", "蓝", 500, 70, 140, 200);
    stock(s, 2, "P-003", "白色浴巾", "平织", "32支", "浴巾", "白", 450, 70, 140, 300);
  }

  private static void keyValues(TowelServer s, String table, String... values) {
    for (String v : values) {
      JsonObject row = new JsonObject();
      row.addProperty("value", v);
      s.insert(table, "key", row);
    }
  }

  private static void area(TowelServer s, String province, String city) {
    JsonObject row = new JsonObject();
    row.addProperty("province", province);
    row.addProperty("city", city);
    s.insert("areas", "id", row);
  }

  private static void client(TowelServer s, String name, String linkman, String province, String city) {
    JsonObject row = new JsonObject();
    row.addProperty("name", name);
    row.addProperty("linkman", linkman);
    row.addProperty("phone", "");
    row.addProperty("typeId", 1);
    row.addProperty("sourceId", 1);
    row.addProperty("industryId", 1);
    row.addProperty("province", province);
    row.addProperty("city", city);
    s.insert("clients", "autoid", row);
  }

  private static int order(TowelServer s, String name, String client, String number, int type, String date, int isOK, boolean waiting, int kp) {
    JsonObject row = new JsonObject();
    row.addProperty("comPactName", name);
    row.addProperty("people", client);
    row.addProperty("number", number);
    row.addProperty("type", type);
    row.addProperty("createTime", date);
    row.addProperty("isOK", isOK);
    row.addProperty("valierState", waiting);
    row.addProperty("orderEmpName", "管理员");
    row.addProperty("deliveryTime", "2019-03-01");
    row.addProperty("otherone", "1000");
    row.addProperty("othertwo", "工商银行");
    row.addProperty("hkTime", "2019-01-10");
    row.addProperty("isKp", kp > 0 ? 1 : 0);
    row.addProperty("kpValue", kp);
    row.addProperty("forCreate", "32支平织");
    row.addProperty("forColoration", "漂白");
    row.addProperty("forYuPao", "");
    row.addProperty("forSew", "包边");
    row.addProperty("otherThings", "");
    return s.insert("orders", "autoid", row).get("autoid").getAsInt();
  }

  private static JsonObject product(String number, String name, String type, String gongYi, String sizeWeightYarn) {
    JsonObject row = new JsonObject();
    row.addProperty("productNumber", number);
    row.addProperty("productName", name);
    row.addProperty("productType", type);
    row.addProperty("gongYi", gongYi);
    row.addProperty("rulerInchWeightYarnCount", sizeWeightYarn);
    return row;
  }

  /** An order's product with its flow: ordered and planned quantity; the later steps start at 0. */
  private static void product(TowelServer s, int orderId, JsonObject row, String num, String planNum) {
    row.addProperty("comId", orderId);
    row.addProperty("num", num);
    row.addProperty("planNum", planNum);
    for (String f : new String[] {"createNum", "sendPrNum", "recePrNum", "cpNum", "bcpNum", "sendNum"}) row.addProperty(f, "0");
    s.insert("orderProducts", "autoid", row);
  }

  private static void stock(TowelServer s, int factoryId, String number, String name, String gongYi, String shaZhi, String type, String color, int weight, int wSize, int hSize, int num) {
    JsonObject row = new JsonObject();
    row.addProperty("factoryId", factoryId);
    row.addProperty("factoryName", s.find("basis_factoryArea", r -> r.get("key").getAsInt() == factoryId).get("value").getAsString());
    row.addProperty("productNumber", number);
    row.addProperty("productName", name);
    row.addProperty("gongYi", gongYi);
    row.addProperty("shaZhi", shaZhi);
    row.addProperty("productType", type);
    row.addProperty("color", color);
    row.addProperty("weight", weight);
    row.addProperty("wSize", wSize);
    row.addProperty("hSize", hSize);
    row.addProperty("num", num);
    s.insert("stockIn", "storeRowID", row);
  }
}
