// Stand-in for the towel ERP's HTTP server: the stock calls.
package server;

import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * StoreHouse.ashx: the docode of the stock list is the warehouse type (1 坯布仓, 2 成品仓);
 * 1008 transfer, 1010 stock-take sheets, 1009 approve a sheet, 1012 factory areas.
 * StoreOut.ashx: 1001 stock-out orders, 1002 review, 1003 cancel a review, 1004 express companies.
 */
class StockOps {
  static final int PAGE = 10;
  static final String[] STORE_TYPES = {"", "坯布仓", "成品仓"};
  static final String[] STATUS = {"待审核", "未通过", "已通过"};
  static final String[] ORDER_TYPES = {"", "销售出库", "样品出库"};
  private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-M-d");

  static void register(TowelServer s) {
    seed(s);
    for (int type = 1; type < STORE_TYPES.length; type++) {
      final int storeType = type;
      s.on("StoreHouse.ashx", type, c -> s.page("stock", "storeRowID", c.intField("lastItemId", -1), PAGE, row ->
          row.get("storeType").getAsInt() == storeType
              && (c.intField("FactoryId", 0) == 0 || row.get("factoryId").getAsInt() == c.intField("FactoryId", 0))
              && (has(row, "productName", c.field("ProMsg")) || has(row, "productNumber", c.field("ProMsg")))
              && has(row, "gongYi", c.field("GongYi")) && has(row, "shaZhi", c.field("ShaZhi"))
              && has(row, "productType", c.field("ProType")) && has(row, "color", c.field("Color"))
              && same(row, "weight", c.field("Weight")) && same(row, "wSize", c.field("WSize"))
              && same(row, "hSize", c.field("HSize"))));
    }
    s.on("StoreHouse.ashx", 1012, c -> {
      List<JsonObject> list = new ArrayList<>();
      for (JsonObject f : s.table("stockFactories")) list.add(keyValue(f.get("id").getAsInt(), f.get("name").getAsString()));
      return list;
    });
    s.on("StoreHouse.ashx", 1008, c -> {
      int storeType = c.intField("Storetype", 0), factoryId = c.intField("Factoryid", 0), productId = c.intField("Productid", 0);
      int toStoreType = c.intField("Tostoretype", 0), toFactoryId = c.intField("Tofactoryid", 0), toProductId = c.intField("Toproductid", 0);
      int num = c.intField("Numvalue", 0);
      if (num <= 0) throw new TowelServer.Fail("移库数量必须大于0");
      if (factory(s, toFactoryId) == null || toStoreType <= 0 || toStoreType >= STORE_TYPES.length) throw new TowelServer.Fail("请选择目标厂区和仓库");
      if (storeType == toStoreType && factoryId == toFactoryId && productId == toProductId) throw new TowelServer.Fail("不能移入同一仓库");
      JsonObject from = stockRow(s, storeType, factoryId, productId);
      if (from == null) throw new TowelServer.Fail("库存不存在");
      if (from.get("num").getAsInt() < num) throw new TowelServer.Fail("库存不足，当前库存：" + from.get("num").getAsInt());
      JsonObject to = stockRow(s, toStoreType, toFactoryId, toProductId);
      if (to == null) {
        JsonObject product = s.find("stockProducts", p -> p.get("productId").getAsInt() == toProductId);
        if (product == null) throw new TowelServer.Fail("产品不存在");
        to = s.insert("stock", "storeRowID", stock(product, factory(s, toFactoryId), toStoreType, 0));
      }
      from.addProperty("num", from.get("num").getAsInt() - num);
      to.addProperty("num", to.get("num").getAsInt() + num);
      JsonObject transfer = new JsonObject();
      transfer.addProperty("userId", c.intField("UserID", 0));
      transfer.addProperty("fromStoreRowID", from.get("storeRowID").getAsInt());
      transfer.addProperty("toStoreRowID", to.get("storeRowID").getAsInt());
      transfer.addProperty("num", num);
      transfer.addProperty("note", c.field("Note"));
      s.insert("stockTransfers", "id", transfer);
      return true;
    });
    s.on("StoreHouse.ashx", 1010, c -> {
      int factoryId = c.intField("ToFactoryId", 0), storeType = c.intField("ToStoreType", 0);
      if (factoryId <= 0 || storeType <= 0) throw new TowelServer.Fail("请选择厂区和仓库");
      return s.page("stockVerifies", "autoid", c.intField("lastItemId", -1), PAGE, row ->
          row.get("status").getAsInt() == 0 && row.get("factoryId").getAsInt() == factoryId
              && row.get("storeType").getAsInt() == storeType
              && (has(row, "productName", c.field("ProMsg")) || has(row, "productNumber", c.field("ProMsg")))
              && between(row, "createDate", c.field("BTime"), c.field("EndTime")));
    });
    s.on("StoreHouse.ashx", 1009, c -> {
      JsonObject sheet = s.find("stockVerifies", v -> v.get("autoid").getAsInt() == c.intField("ID", 0));
      if (sheet == null) throw new TowelServer.Fail("盘点单不存在");
      if (sheet.get("status").getAsInt() != 0) throw new TowelServer.Fail("该盘点单已审核");
      JsonObject row = stockRow(s, sheet.get("storeType").getAsInt(), sheet.get("factoryId").getAsInt(), sheet.get("productId").getAsInt());
      if (row == null) throw new TowelServer.Fail("库存不存在");
      row.addProperty("num", sheet.get("checkNum").getAsInt());
      sheet.addProperty("status", 1);
      sheet.addProperty("checkUserId", c.intField("UserID", 0));
      return true;
    });

    s.on("StoreOut.ashx", 1001, c -> s.page("stockOuts", "autoid", c.intField("lastItemId", -1), PAGE, row ->
        (c.field("OrderType") == null || row.get("orderType").getAsInt() == c.intField("OrderType", 0))
            && (c.field("Status") == null || row.get("status").getAsInt() == c.intField("Status", 0))
            && has(row, "number", c.field("Number")) && has(row, "comPactNumber", c.field("ComMsg"))
            && has(row, "express", c.field("Express"))
            && between(row, "checkTime", c.field("CheckBTime"), c.field("CheckETime"))));
    s.on("StoreOut.ashx", 1002, c -> {
      JsonObject row = stockOut(s, c.intField("ID", 0));
      if (row.get("status").getAsInt() != 0) throw new TowelServer.Fail("该出库单已审核");
      if (UserOps.empty(c.field("Express")) || UserOps.empty(c.field("ExpressNumber"))) throw new TowelServer.Fail("请输入快递公司和快递单号");
      int through = c.intField("Through", 0);
      if (through != 1 && through != 2) throw new TowelServer.Fail("审核结果无效");
      row.addProperty("status", through);
      row.addProperty("statusName", STATUS[through]);
      row.addProperty("express", c.field("Express"));
      row.addProperty("expressNumber", c.field("ExpressNumber"));
      row.addProperty("checkEmp", c.field("EmpName"));
      row.addProperty("checkTime", LocalDate.now().toString());
      return true;
    });
    s.on("StoreOut.ashx", 1003, c -> {
      JsonObject row = stockOut(s, c.intField("ID", 0));
      if (row.get("status").getAsInt() == 0) throw new TowelServer.Fail("该出库单未审核");
      row.addProperty("status", 0);
      row.addProperty("statusName", STATUS[0]);
      row.add("checkTime", null);
      return true;
    });
    s.on("StoreOut.ashx", 1004, c -> {
      List<JsonObject> list = new ArrayList<>();
      for (JsonObject e : s.table("expressCompanies")) list.add(keyValue(e.get("id").getAsInt(), e.get("name").getAsString()));
      return list;
    });
  }

  private static void seed(TowelServer s) {
    for (String name : new String[] {"一厂", "二厂", "三厂"}) {
      JsonObject f = new JsonObject();
      f.addProperty("name", name);
      s.insert("stockFactories", "id", f);
    }
    String[][] products = {
        {"纯棉面巾", "MJ-3470", "平织", "21支", "面巾", "110", "34", "70", "白色"},
        {"纯棉浴巾", "YJ-70140", "提花", "16支", "浴巾", "450", "70", "140", "白色"},
        {"竹纤维方巾", "FJ-3434", "缎档", "32支", "方巾", "45", "34", "34", "米色"},
        {"割绒毛巾", "MJ-3575", "割绒", "21支", "面巾", "120", "35", "75", "蓝色"},
        {"酒店浴巾", "YJ-80160", "平织", "16支", "浴巾", "600", "80", "160", "白色"},
        {"儿童毛巾", "MJ-2550", "印花", "32支", "面巾", "60", "25", "50", "粉色"},
        {"运动毛巾", "MJ-30110", "平织", "21支", "面巾", "100", "30", "110", "灰色"},
        {"地巾", "DJ-5080", "提花", "10支", "地巾", "350", "50", "80", "咖色"},
    };
    for (String[] p : products) {
      JsonObject row = new JsonObject();
      row.addProperty("productName", p[0]);
      row.addProperty("productNumber", p[1]);
      row.addProperty("gongYi", p[2]);
      row.addProperty("shaZhi", p[3]);
      row.addProperty("productType", p[4]);
      row.addProperty("weight", Integer.parseInt(p[5]));
      row.addProperty("wSize", Integer.parseInt(p[6]));
      row.addProperty("hSize", Integer.parseInt(p[7]));
      row.addProperty("color", p[8]);
      s.insert("stockProducts", "productId", row);
    }
    List<JsonObject> all = s.table("stockProducts");
    for (int i = 0; i < 8; i++) s.insert("stock", "storeRowID", stock(all.get(i), factory(s, 1), 1, 100 + 10 * i));
    for (int i = 0; i < 4; i++) s.insert("stock", "storeRowID", stock(all.get(i), factory(s, 2), 1, 50 + 10 * i));
    for (int i = 0; i < 2; i++) s.insert("stock", "storeRowID", stock(all.get(i), factory(s, 1), 2, 30 + 10 * i));
    verify(s, 1, 1, 1, 95, "2019-03-01");
    verify(s, 1, 1, 2, 112, "2019-03-02");
    verify(s, 2, 1, 1, 48, "2019-03-02");

    String[] clients = {"华联超市", "如家酒店", "万达百货"};
    for (int i = 1; i <= 14; i++) {
      JsonObject row = new JsonObject();
      int status = i <= 12 ? 0 : 2;
      int type = i % 3 == 0 ? 2 : 1;
      JsonObject product = all.get(i % all.size());
      row.addProperty("id", 1000 + i);
      row.addProperty("number", String.format("CK201903%03d", i));
      row.addProperty("orderType", type);
      row.addProperty("orderTypeName", ORDER_TYPES[type]);
      row.addProperty("status", status);
      row.addProperty("statusName", STATUS[status]);
      row.addProperty("comPactNumber", String.format("HT2019%03d", i));
      row.addProperty("clientName", clients[i % clients.length]);
      row.addProperty("productName", product.get("productName").getAsString());
      row.addProperty("num", 20 * i);
      row.addProperty("createDate", String.format("2019-03-%02d", i));
      row.addProperty("express", status == 0 ? null : "顺丰速运");
      row.addProperty("expressNumber", status == 0 ? null : "SF10000" + i);
      row.addProperty("checkTime", status == 0 ? null : String.format("2019-03-%02d", i + 1));
      s.insert("stockOuts", "autoid", row);
    }
    for (String name : new String[] {"顺丰速运", "中通快递", "圆通速递"}) {
      JsonObject e = new JsonObject();
      e.addProperty("name", name);
      s.insert("expressCompanies", "id", e);
    }
  }

  private static JsonObject stock(JsonObject product, JsonObject factory, int storeType, int num) {
    JsonObject row = product.deepCopy();
    row.addProperty("factoryId", factory.get("id").getAsInt());
    row.addProperty("factoryName", factory.get("name").getAsString());
    row.addProperty("storeType", storeType);
    row.addProperty("num", num);
    return row;
  }

  private static void verify(TowelServer s, int factoryId, int storeType, int productId, int checkNum, String date) {
    JsonObject stock = stockRow(s, storeType, factoryId, productId);
    JsonObject row = new JsonObject();
    row.addProperty("factoryId", factoryId);
    row.addProperty("factoryName", stock.get("factoryName").getAsString());
    row.addProperty("storeType", storeType);
    row.addProperty("productId", productId);
    row.addProperty("productName", stock.get("productName").getAsString());
    row.addProperty("productNumber", stock.get("productNumber").getAsString());
    row.addProperty("bookNum", stock.get("num").getAsInt());
    row.addProperty("checkNum", checkNum);
    row.addProperty("empName", "张三");
    row.addProperty("createDate", date);
    row.addProperty("status", 0);
    s.insert("stockVerifies", "autoid", row);
  }

  static JsonObject stockRow(TowelServer s, int storeType, int factoryId, int productId) {
    return s.find("stock", r -> r.get("storeType").getAsInt() == storeType && r.get("factoryId").getAsInt() == factoryId
        && r.get("productId").getAsInt() == productId);
  }

  private static JsonObject factory(TowelServer s, int id) {
    return s.find("stockFactories", f -> f.get("id").getAsInt() == id);
  }

  private static JsonObject stockOut(TowelServer s, int id) {
    JsonObject row = s.find("stockOuts", r -> r.get("id").getAsInt() == id);
    if (row == null) throw new TowelServer.Fail("出库单不存在");
    return row;
  }

  private static JsonObject keyValue(int key, String value) {
    JsonObject kv = new JsonObject();
    kv.addProperty("key", key);
    kv.addProperty("value", value);
    return kv;
  }

  /** A text filter: absent or empty matches all, else the field contains it. */
  private static boolean has(JsonObject row, String field, String value) {
    if (UserOps.empty(value)) return true;
    return row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().contains(value.trim());
  }

  /** A number filter: absent matches all, else the field equals it. */
  private static boolean same(JsonObject row, String field, String value) {
    if (UserOps.empty(value)) return true;
    return row.get(field).getAsDouble() == Double.parseDouble(value);
  }

  /** A date range, both ends inclusive and optional; a row without the date fails a set range. */
  private static boolean between(JsonObject row, String field, String begin, String end) {
    if (UserOps.empty(begin) && UserOps.empty(end)) return true;
    if (!row.has(field) || row.get(field).isJsonNull()) return false;
    LocalDate date = LocalDate.parse(row.get(field).getAsString(), DAY);
    return (UserOps.empty(begin) || !date.isBefore(LocalDate.parse(begin.trim(), DAY)))
        && (UserOps.empty(end) || !date.isAfter(LocalDate.parse(end.trim(), DAY)));
  }
}
