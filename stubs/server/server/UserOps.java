// Stand-in for the towel ERP's HTTP server: users (log in, password, feedback, user list).
package server;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/** UserApi.ashx: 1001 log in, 1002 change password, 1003 feedback, 1004 user list. */
class UserOps {
  static void register(TowelServer s) {
    user(s, "admin", "管理员", "123456");
    user(s, "zhangsan", "张三", "111111");
    s.on("UserApi.ashx", 1001, c -> {
      if (empty(c.field("Account")) || empty(c.field("Password"))) throw new TowelServer.Fail("请输入账号和密码");
      JsonObject row = s.find("users", u -> u.get("account").getAsString().equals(c.field("Account")));
      if (row == null || !row.get("password").getAsString().equals(c.field("Password"))) throw new TowelServer.Fail("账号或密码错误");
      return publicUser(row);
    });
    s.on("UserApi.ashx", 1002, c -> {
      JsonObject row = s.find("users", u -> u.get("autoid").getAsInt() == c.intField("UserID", 0));
      if (row == null) throw new TowelServer.Fail("用户不存在");
      if (!row.get("password").getAsString().equals(c.field("OldPwd"))) throw new TowelServer.Fail("原密码错误");
      if (empty(c.field("NewPwd"))) throw new TowelServer.Fail("新密码不能为空");
      row.addProperty("password", c.field("NewPwd"));
      return true;
    });
    s.on("UserApi.ashx", 1003, c -> {
      if (empty(c.field("Content"))) throw new TowelServer.Fail("反馈内容不能为空");
      JsonObject row = new JsonObject();
      row.addProperty("userId", c.intField("UserID", 0));
      row.addProperty("content", c.field("Content"));
      s.insert("feedback", "id", row);
      return true;
    });
    s.on("UserApi.ashx", 1004, c -> {
      List<JsonObject> users = new ArrayList<>();
      for (JsonObject row : s.page("users", "autoid", c.intField("lastItemId", -1), 20, u -> true)) users.add(publicUser(row));
      return users;
    });
  }

  private static void user(TowelServer s, String account, String name, String password) {
    JsonObject row = new JsonObject();
    row.addProperty("account", account);
    row.addProperty("userName", name);
    row.addProperty("password", password);
    s.insert("users", "autoid", row);
  }

  private static JsonObject publicUser(JsonObject row) {
    JsonObject user = new JsonObject();
    user.addProperty("autoid", row.get("autoid").getAsInt());
    user.addProperty("userName", row.get("userName").getAsString());
    return user;
  }

  static boolean empty(String s) {
    return s == null || s.trim().isEmpty();
  }
}
