// Stand-in for the towel ERP's HTTP server: the daily calls.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * CreateManager.ashx, daily production reports: 1003 operators of a factory, 1005 submit a report,
 * 1008 report list, 1009 / 1006 a report's waste and defects, 1010 delete a report. The deploy
 * (1001, with this area's lists from deploy()), machines (1002) and plans (1004), and the
 * factories, machines and plans they read, are PlanOps', shared with the plan screens. Seeds
 * shifts, classes, sample choices, operators and a dozen reports on the shared plans.
 */
class DailyOps {
  static final String PATH = "CreateManager.ashx";
  static final int PAGE = 10;
  private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("y-M-d");

  static void register(TowelServer s) {
    seed(s);
    s.on(PATH, 1003, c -> names(where(s.table("operators"), "factoryId", c.intField("FacId", 0))));
    s.on(PATH, 1005, c -> {
      for (String[] f : new String[][] {{"FacId", "请选择厂区"}, {"BanCi", "请选择班次"}, {"BanBie", "请选择班别"},
          {"WorkerName", "请选择操作工"}, {"CMSID", "请选择计划"}, {"CreateDate", "请选择日期"}, {"EnterNum", "请输入数量"}}) {
        if (UserOps.empty(c.field(f[0])) || "0".equals(c.field(f[0]))) throw new TowelServer.Fail(f[1]);
      }
      JsonObject plan = s.find("plans", p -> p.get("cmsid").getAsInt() == c.intField("CMSID", 0));
      if (plan == null || plan.get("factoryId").getAsInt() != c.intField("FacId", 0)) throw new TowelServer.Fail("计划不存在");
      JsonObject daily;
      if (c.intField("ID", 0) > 0) {
        daily = s.find("dailies", d -> d.get("autoid").getAsInt() == c.intField("ID", 0));
        if (daily == null) throw new TowelServer.Fail("日报不存在");
      } else {
        daily = s.insert("dailies", "autoid", new JsonObject());
        daily.addProperty("flowNumber", String.format("LS%06d", daily.get("autoid").getAsInt()));
      }
      fill(s, daily, plan, c.field("BanCi"), c.field("BanBie"), c.field("WorkerName"), c.field("CreateDate"),
          Double.parseDouble(c.field("EnterNum")), c.field("PiWeight") == null ? 0 : Double.parseDouble(c.field("PiWeight")),
          "1".equals(c.field("IsYp")), c.field("note"));
      if ("1".equals(c.field("IsPlanOk"))) plan.addProperty("isPlanOk", 1);
      return true;
    });
    s.on(PATH, 1008, c -> {
      LocalDate begin = c.field("BTime") == null ? null : LocalDate.parse(c.field("BTime"), DATE);
      LocalDate end = c.field("ETime") == null ? null : LocalDate.parse(c.field("ETime"), DATE);
      return s.page("dailies", "autoid", c.intField("lastDailyId", -1), PAGE, d -> {
        LocalDate date = LocalDate.parse(d.get("createDate").getAsString(), DATE);
        return same(d, "workerName", c.field("WorkerName")) && same(d, "banBie", c.field("BanBie")) && same(d, "banCi", c.field("BanCi"))
            && (c.field("FactoryId") == null || d.get("factoryId").getAsInt() == c.intField("FactoryId", 0))
            && (c.field("MachineId") == null || d.get("machineId").getAsInt() == c.intField("MachineId", 0))
            && (c.field("ProMsg") == null || contains(d, "productName", c.field("ProMsg")) || contains(d, "proNumber", c.field("ProMsg")))
            && (c.field("ComMsg") == null || contains(d, "comPactNumber", c.field("ComMsg")))
            && same(d, "productType", c.field("ProductType")) && same(d, "gongYi", c.field("GongYi")) && same(d, "shaZhi", c.field("ShaZhi"))
            && (begin == null || !date.isBefore(begin)) && (end == null || !date.isAfter(end));
      });
    });
    s.on(PATH, 1009, c -> {
      int dailyId = daily(s, c.intField("CEMID", 0)).get("autoid").getAsInt();
      JsonObject wd = s.find("wasterDefectives", w -> w.get("dailyId").getAsInt() == dailyId);
      if (wd == null) return null;
      JsonObject out = new JsonObject();
      out.add("waster", wd.get("waster"));
      out.add("defective", wd.get("defective"));
      return out;
    });
    s.on(PATH, 1006, c -> {
      int dailyId = daily(s, c.intField("CEMID", 0)).get("autoid").getAsInt();
      JsonObject body = c.json().getAsJsonObject();
      JsonObject wd = s.find("wasterDefectives", w -> w.get("dailyId").getAsInt() == dailyId);
      if (wd == null) {
        wd = s.insert("wasterDefectives", "autoid", new JsonObject());
        wd.addProperty("dailyId", dailyId);
      }
      wd.add("waster", body.get("waster"));
      wd.add("defective", body.get("defective"));
      return true;
    });
    s.on(PATH, 1010, c -> {
      JsonObject daily = daily(s, c.intField("CEMID", 0));
      s.table("dailies").remove(daily);
      s.table("wasterDefectives").removeIf(w -> w.get("dailyId").getAsInt() == daily.get("autoid").getAsInt());
      return true;
    });
  }

  /** The daily report's lists in the shared deploy (1001): its factory areas are the plans' own factories. */
  static void deploy(TowelServer s, JsonObject deploy) {
    deploy.add("factoryAreaList", deploy.get("factoryAreas"));
    deploy.add("orderOfClassesList", names(s.table("banCi")));
    deploy.add("classTypeList", names(s.table("banBie")));
    deploy.add("isSampleList", keyValues(s.table("isYp"), "key"));
  }

  private static void seed(TowelServer s) {
    for (String name : new String[] {"早班", "中班", "晚班"}) s.insert("banCi", "autoid", row("name", name));
    for (String name : new String[] {"甲班", "乙班", "丙班"}) s.insert("banBie", "autoid", row("name", name));
    for (String name : new String[] {"否", "是"}) s.insert("isYp", "key", row("name", name)).addProperty("key", "是".equals(name) ? 1 : 0);
    operator(s, 1, "张三");
    operator(s, 1, "李四");
    operator(s, 2, "王五");
    String[] workers = {"张三", "李四", "王五"};
    for (int i = 0; i < 12; i++) {
      int planId = i % 3 + 1;
      JsonObject plan = s.find("plans", p -> p.get("cmsid").getAsInt() == planId);
      JsonObject daily = s.insert("dailies", "autoid", new JsonObject());
      daily.addProperty("flowNumber", String.format("LS%06d", daily.get("autoid").getAsInt()));
      fill(s, daily, plan, "早班", "甲班", workers[i % 3], "2024-5-" + (i + 1), 100 + i, 20, false, "");
    }
  }

  /** Writes a report's own fields, and the factory, machine and product of its plan. */
  private static void fill(TowelServer s, JsonObject d, JsonObject plan, String banCi, String banBie, String worker, String date,
      double enterNum, double piWeight, boolean isYp, String note) {
    String createDate = LocalDate.parse(date, DATE).toString();
    d.addProperty("factoryId", plan.get("factoryId").getAsInt());
    d.addProperty("factoryName", s.find("factories", f -> f.get("key").equals(plan.get("factoryId"))).get("value").getAsString());
    d.addProperty("machineId", plan.get("machineId").getAsInt());
    d.addProperty("machineName", plan.get("machineName").getAsString());
    d.addProperty("createMsgSetId", plan.get("cmsid").getAsInt());
    d.addProperty("banCi", banCi);
    d.addProperty("banBie", banBie);
    d.addProperty("workerName", worker);
    d.addProperty("isYp", isYp ? "是" : "否");
    d.addProperty("createDate", createDate);
    d.addProperty("createDateValue", createDate);
    d.addProperty("enterNum", enterNum);
    d.addProperty("piWeight", piWeight);
    d.addProperty("note", note == null ? "" : note);
    d.addProperty("comPactNumber", plan.get("comPactNumber").getAsString());
    d.addProperty("proNumber", plan.get("productNumber").getAsString());
    for (String f : new String[] {"productName", "shaZhi", "gongYi", "weight", "productType", "hSize", "wSize"}) d.add(f, plan.get(f));
  }

  private static void operator(TowelServer s, int factoryId, String name) {
    s.insert("operators", "autoid", row("name", name)).addProperty("factoryId", factoryId);
  }

  private static JsonObject daily(TowelServer s, int id) {
    JsonObject daily = s.find("dailies", d -> d.get("autoid").getAsInt() == id);
    if (daily == null) throw new TowelServer.Fail("日报不存在");
    return daily;
  }

  private static JsonObject row(String field, String value) {
    JsonObject row = new JsonObject();
    row.addProperty(field, value);
    return row;
  }

  private static List<JsonObject> where(List<JsonObject> rows, String field, int value) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject row : rows) if (row.get(field).getAsInt() == value) out.add(row);
    return out;
  }

  private static JsonArray keyValues(List<JsonObject> rows, String keyField) {
    JsonArray out = new JsonArray();
    for (JsonObject row : rows) {
      JsonObject kv = new JsonObject();
      kv.add("key", row.get(keyField));
      kv.add("value", row.get("name"));
      out.add(kv);
    }
    return out;
  }

  private static JsonArray names(List<JsonObject> rows) {
    JsonArray out = new JsonArray();
    for (JsonObject row : rows) out.add(row.get("name"));
    return out;
  }

  private static boolean same(JsonObject row, String field, String value) {
    return value == null || value.equals(row.get(field).getAsString());
  }

  private static boolean contains(JsonObject row, String field, String value) {
    JsonElement v = row.get(field);
    return v != null && v.getAsString().contains(value);
  }
}
