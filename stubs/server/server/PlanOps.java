// Stand-in for the towel ERP's HTTP server: the plan calls.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * CreateManager.ashx: 1001 deploy (factory areas, external factories, crafts, yarns, outsourcing
 * types, and the daily report's lists from DailyOps), 1002 machines of a factory, 1004 allocated
 * plans (the plan screens and the daily report share these three, and the factories, machines and
 * plans seeded here), 1011 unallocated plans, 1012 allocate or edit an allocation. ComPact.ashx:
 * 5001 plans to assign, 5003 designate an own factory, 5004 outsource to an external factory. A
 * designation becomes an unallocated plan of that factory; an allocation moves quantity from an
 * unallocated plan onto a machine as an allocated plan.
 */
class PlanOps {
  static final int PAGE = 10;
  static final String[] CRAFTS = {"平织", "提花"};
  static final String[] YARNS = {"16s", "21s"};
  static final String[] OEM_TYPES = {"整件外发", "工序外发"};

  static void register(TowelServer s) {
    seed(s);
    s.on("CreateManager.ashx", 1001, c -> {
      JsonObject deploy = new JsonObject();
      deploy.add("factoryAreas", TowelServer.GSON.toJsonTree(keyValues(s.table("factories"), f -> !f.get("external").getAsBoolean())));
      deploy.add("externalFactories", TowelServer.GSON.toJsonTree(keyValues(s.table("factories"), f -> f.get("external").getAsBoolean())));
      deploy.add("crafts", TowelServer.GSON.toJsonTree(names(CRAFTS)));
      deploy.add("yarns", TowelServer.GSON.toJsonTree(names(YARNS)));
      deploy.add("oemTypes", TowelServer.GSON.toJsonTree(names(OEM_TYPES)));
      DailyOps.deploy(s, deploy);
      return deploy;
    });
    s.on("CreateManager.ashx", 1002, c -> {
      int factoryId = c.intField("FacId", 0);
      return keyValues(s.table("machines"), m -> factoryId <= 0 || m.get("factoryId").getAsInt() == factoryId);
    });
    s.on("CreateManager.ashx", 1004, c -> {
      Predicate<JsonObject> filter = row -> is(row, "factoryId", c.intField("FacId", 0))
          && is(row, "machineId", c.intField("MacID", 0))
          && (has(row, "productName", c.field("ProMsg")) || has(row, "productNumber", c.field("ProMsg")))
          && (empty(c.field("Weight")) || row.get("weight").getAsDouble() == Double.parseDouble(c.field("Weight")))
          && same(row, "gongYi", c.field("GongYi")) && same(row, "shaZhi", c.field("ShaZhi"))
          && has(row, "color", c.field("Color")) && is(row, "hSize", c.intField("HSize", 0))
          && is(row, "wSize", c.intField("WSize", 0));
      // Without lastItemId every matching plan comes back (the daily report's plan list).
      if (c.field("lastItemId") == null) return s.page("plans", "autoid", -1, Integer.MAX_VALUE, filter);
      return s.page("plans", "autoid", c.intField("lastItemId", -1), PAGE, filter);
    });
    s.on("CreateManager.ashx", 1011, c -> s.page("noAllocatedPlans", "autoid", c.intField("lastItemId", -1), PAGE,
        row -> row.get("number").getAsInt() > 0
            && same(row, "gongYi", c.field("GongYi")) && same(row, "shaZhi", c.field("ShaZhi"))
            && same(row, "proType", c.field("ProType"))
            && (has(row, "productName", c.field("ProMsg")) || has(row, "productNumber", c.field("ProMsg")))
            && has(row, "comPactNumber", c.field("ComMsg")) && is(row, "compactProductId", c.intField("ProID", 0))
            && is(row, "weight", c.intField("Weight", 0)) && is(row, "wSize", c.intField("WSize", 0))
            && is(row, "hSize", c.intField("HSize", 0))));
    s.on("CreateManager.ashx", 1012, c -> allocate(s, c.json().getAsJsonObject()));
    s.on("ComPact.ashx", 5001, c -> {
      JsonObject body = c.json().getAsJsonObject();
      String text = body.has("ProMsg") && !body.get("ProMsg").isJsonNull() ? body.get("ProMsg").getAsString() : null;
      return s.page("assignments", "autoid", body.has("lastItemId") ? body.get("lastItemId").getAsInt() : -1, PAGE,
          row -> row.get("surplusNumber").getAsInt() > 0
              && (has(row, "productName", text) || has(row, "productNumber", text) || has(row, "comPactNumber", text)));
    });
    s.on("ComPact.ashx", 5003, c -> {
      JsonObject plan = assignment(s, c.intField("ZpID", 0));
      JsonObject factory = s.find("factories", f -> f.get("key").getAsInt() == c.intField("ToFacID", 0));
      if (factory == null || factory.get("external").getAsBoolean()) throw new TowelServer.Fail("请选择加工企业");
      int number = take(plan, c.intField("Num", 0));
      JsonObject row = new JsonObject();
      for (String field : new String[] {"comPactId", "comPactNumber", "productName", "productNumber", "gongYi", "shaZhi", "proType", "weight", "wSize", "hSize"}) {
        row.add(field, plan.get(field));
      }
      row.addProperty("compactProductId", plan.get("autoid").getAsInt());
      row.addProperty("factoryId", factory.get("key").getAsInt());
      row.addProperty("factoryName", factory.get("value").getAsString());
      row.addProperty("number", number);
      row.addProperty("note", c.field("Note"));
      row.addProperty("empName", c.field("EmpName"));
      s.insert("noAllocatedPlans", "autoid", row);
      return true;
    });
    s.on("ComPact.ashx", 5004, c -> {
      JsonObject plan = assignment(s, c.intField("ZpID", 0));
      JsonObject factory = s.find("factories", f -> f.get("key").getAsInt() == c.intField("ToFacID", 0));
      if (factory == null || !factory.get("external").getAsBoolean()) throw new TowelServer.Fail("请选择外发加工企业");
      int type = c.intField("OemType", 0);
      if (type < 1 || type > OEM_TYPES.length) throw new TowelServer.Fail("请选择外发类型");
      if (empty(c.field("OkTime"))) throw new TowelServer.Fail("请选择交货日期");
      double price = empty(c.field("Price")) ? -1 : Double.parseDouble(c.field("Price"));
      if (price < 0) throw new TowelServer.Fail("请输入单价");
      int number = take(plan, c.intField("ToNum", 0));
      JsonObject row = new JsonObject();
      row.addProperty("assignmentId", plan.get("autoid").getAsInt());
      row.addProperty("factoryId", factory.get("key").getAsInt());
      row.addProperty("number", number);
      row.addProperty("oemType", type);
      row.addProperty("price", price);
      row.addProperty("okTime", c.field("OkTime"));
      row.addProperty("note", c.field("Note"));
      row.addProperty("empName", c.field("EmpName"));
      s.insert("externals", "id", row);
      return true;
    });
  }

  /** autoid 0 puts (part of) the unallocated plan planId on a machine; a larger autoid edits that allocated plan. */
  private static Object allocate(TowelServer s, JsonObject add) {
    int factoryId = add.get("factoryId").getAsInt();
    JsonObject machine = s.find("machines", m -> m.get("key").getAsInt() == add.get("machineId").getAsInt());
    if (machine == null || machine.get("factoryId").getAsInt() != factoryId) throw new TowelServer.Fail("请选择本厂区的机台号");
    if (add.get("planDate").isJsonNull() || empty(add.get("planDate").getAsString())) throw new TowelServer.Fail("请选择计划日期");
    int number = add.get("number").getAsInt();
    if (number <= 0) throw new TowelServer.Fail("计划数量须大于0");
    JsonObject plan;
    if (add.get("autoid").getAsInt() > 0) {
      plan = s.find("plans", p -> p.get("autoid").getAsInt() == add.get("autoid").getAsInt());
      if (plan == null) throw new TowelServer.Fail("计划不存在");
    } else {
      JsonObject open = s.find("noAllocatedPlans", p -> p.get("autoid").getAsInt() == add.get("planId").getAsInt());
      if (open == null || open.get("factoryId").getAsInt() != factoryId) throw new TowelServer.Fail("计划不存在");
      int left = open.get("number").getAsInt() - number;
      if (left < 0) throw new TowelServer.Fail("分配数量超出未分配数量");
      open.addProperty("number", left);
      if (left == 0) s.table("noAllocatedPlans").remove(open);
      plan = new JsonObject();
      for (String field : new String[] {"factoryId", "factoryName", "comPactId", "comPactNumber", "compactProductId",
          "productName", "productNumber", "gongYi", "shaZhi", "wSize", "hSize"}) {
        plan.add(field, open.get(field));
      }
      plan.addProperty("planId", open.get("autoid").getAsInt());
      plan.add("productType", open.get("proType"));
      plan.addProperty("color", "");
      s.insert("plans", "autoid", plan);
      plan.addProperty("cmsid", plan.get("autoid").getAsInt());
    }
    plan.addProperty("machineId", machine.get("key").getAsInt());
    plan.addProperty("machineName", machine.get("value").getAsString());
    plan.addProperty("weight", add.get("weight").getAsDouble());
    plan.addProperty("weiShu", add.get("weiShu").getAsInt());
    plan.addProperty("kaiShu", add.get("kaiShu").getAsInt());
    plan.addProperty("number", number);
    plan.addProperty("planDate", add.get("planDate").getAsString());
    return true;
  }

  private static JsonObject assignment(TowelServer s, int id) {
    JsonObject plan = s.find("assignments", a -> a.get("autoid").getAsInt() == id);
    if (plan == null) throw new TowelServer.Fail("计划不存在");
    return plan;
  }

  /** Takes number off the plan's quantity not yet given out. */
  private static int take(JsonObject plan, int number) {
    if (number <= 0) throw new TowelServer.Fail("请输入数量");
    int left = plan.get("surplusNumber").getAsInt() - number;
    if (left < 0) throw new TowelServer.Fail("数量超出未分配数量");
    plan.addProperty("surplusNumber", left);
    return number;
  }

  private static void seed(TowelServer s) {
    factory(s, "一厂", false);
    factory(s, "二厂", false);
    factory(s, "外协织造厂", true);
    machine(s, "A-01", 1);
    machine(s, "A-02", 1);
    machine(s, "B-01", 2);
    assignment(s, "HT-002", "毛巾被", "MJB-01", 1000);
    assignment(s, "HT-003", "浴袍", "YP-01", 600);
    open(s, 1, "HT-001", "浴巾", "YJ-01", 300);
    open(s, 2, "HT-001", "方巾", "FJ-01", 200);
    open(s, 1, "HT-004", "面巾", "MJ-01", 400);
    for (int i = 1; i <= 12; i++) {
      int machine = (i - 1) % 3 + 1;
      JsonObject m = s.find("machines", r -> r.get("key").getAsInt() == machine);
      JsonObject f = s.find("factories", r -> r.get("key").getAsInt() == m.get("factoryId").getAsInt());
      JsonObject row = new JsonObject();
      row.addProperty("planId", 100 + i);
      row.addProperty("factoryId", f.get("key").getAsInt());
      row.addProperty("factoryName", f.get("value").getAsString());
      row.addProperty("machineId", machine);
      row.addProperty("machineName", m.get("value").getAsString());
      row.addProperty("comPactId", 10);
      row.addProperty("comPactNumber", "HT-010");
      row.addProperty("compactProductId", 100 + i);
      row.addProperty("productName", "毛巾" + i);
      row.addProperty("productNumber", "MJ-" + (100 + i));
      row.addProperty("productType", "毛巾");
      row.addProperty("gongYi", CRAFTS[i % 2]);
      row.addProperty("shaZhi", YARNS[i % 2]);
      row.addProperty("color", i % 2 == 0 ? "白" : "蓝");
      row.addProperty("weight", 100.0 + i);
      row.addProperty("wSize", 35);
      row.addProperty("hSize", 75);
      row.addProperty("weiShu", 40);
      row.addProperty("kaiShu", 2);
      row.addProperty("number", 500);
      row.addProperty("planDate", "2024-5-" + i);
      s.insert("plans", "autoid", row);
      row.addProperty("cmsid", row.get("autoid").getAsInt());
    }
  }

  private static void factory(TowelServer s, String name, boolean external) {
    JsonObject row = new JsonObject();
    row.addProperty("value", name);
    row.addProperty("external", external);
    s.insert("factories", "key", row);
  }

  private static void machine(TowelServer s, String name, int factoryId) {
    JsonObject row = new JsonObject();
    row.addProperty("value", name);
    row.addProperty("factoryId", factoryId);
    s.insert("machines", "key", row);
  }

  private static void assignment(TowelServer s, String contract, String product, String number, int quantity) {
    JsonObject row = new JsonObject();
    row.addProperty("comPactId", Integer.parseInt(contract.substring(3)));
    row.addProperty("comPactNumber", contract);
    row.addProperty("productName", product);
    row.addProperty("productNumber", number);
    row.addProperty("gongYi", CRAFTS[0]);
    row.addProperty("shaZhi", YARNS[0]);
    row.addProperty("proType", product);
    row.addProperty("weight", 500.0);
    row.addProperty("wSize", 90);
    row.addProperty("hSize", 180);
    row.addProperty("number", quantity);
    row.addProperty("surplusNumber", quantity);
    s.insert("assignments", "autoid", row);
  }

  private static void open(TowelServer s, int factoryId, String contract, String product, String number, int quantity) {
    JsonObject row = new JsonObject();
    row.addProperty("factoryId", factoryId);
    row.addProperty("factoryName", s.find("factories", f -> f.get("key").getAsInt() == factoryId).get("value").getAsString());
    row.addProperty("comPactId", Integer.parseInt(contract.substring(3)));
    row.addProperty("comPactNumber", contract);
    row.addProperty("compactProductId", 0);
    row.addProperty("productName", product);
    row.addProperty("productNumber", number);
    row.addProperty("gongYi", CRAFTS[1]);
    row.addProperty("shaZhi", YARNS[1]);
    row.addProperty("proType", product);
    row.addProperty("weight", 450.0);
    row.addProperty("wSize", 70);
    row.addProperty("hSize", 140);
    row.addProperty("number", quantity);
    s.insert("noAllocatedPlans", "autoid", row);
  }

  /** The rows that pass, as the app's KeyValue pick lists ({key, value}). */
  private static List<JsonObject> keyValues(List<JsonObject> rows, Predicate<JsonObject> test) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject row : rows) {
      if (!test.test(row)) continue;
      JsonObject kv = new JsonObject();
      kv.add("key", row.get("key"));
      kv.add("value", row.get("value"));
      out.add(kv);
    }
    return out;
  }

  private static List<JsonObject> names(String[] names) {
    List<JsonObject> out = new ArrayList<>();
    for (int i = 0; i < names.length; i++) {
      JsonObject kv = new JsonObject();
      kv.addProperty("key", i + 1);
      kv.addProperty("value", names[i]);
      out.add(kv);
    }
    return out;
  }

  /** No filter when the wanted id is 0 or less. */
  private static boolean is(JsonObject row, String field, int wanted) {
    return wanted <= 0 || row.get(field).getAsInt() == wanted;
  }

  /** No filter when the wanted text is absent or empty; else the field must equal it. */
  private static boolean same(JsonObject row, String field, String wanted) {
    return empty(wanted) || (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(wanted));
  }

  /** No filter when the wanted text is absent or empty; else the field must contain it. */
  private static boolean has(JsonObject row, String field, String wanted) {
    JsonElement value = row.get(field);
    return empty(wanted) || (value != null && !value.isJsonNull() && value.getAsString().contains(wanted.trim()));
  }

  private static boolean empty(String text) {
    return text == null || text.trim().isEmpty();
  }
}
