// Stand-in for the towel ERP's HTTP server: the encrypted reply of the login exchange.
package server;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a reply for the client whose public key (X.509, Base64) came with the request: a new
 * 16-character AES key and IV; the body AES/CBC/PKCS5 in Base64; header ak = the AES key
 * RSA-encrypted (PKCS#1) with the client's key, in Base64; ik = the IV; pk = the server's own
 * public key.
 */
class Crypto {
  private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
  private final SecureRandom random = new SecureRandom();
  private final KeyPair serverKeys;

  Crypto() {
    try {
      KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
      generator.initialize(1024);
      serverKeys = generator.generateKeyPair();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  String encrypt(String body, String clientPublicKey, Map<String, String> headers) {
    try {
      String key = text(16);
      String iv = text(16);
      Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
      aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.US_ASCII), "AES"),
          new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
      Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
      rsa.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(
          new X509EncodedKeySpec(Base64.getMimeDecoder().decode(clientPublicKey))));
      headers.put("ak", Base64.getEncoder().encodeToString(rsa.doFinal(key.getBytes(StandardCharsets.US_ASCII))));
      headers.put("ik", iv);
      headers.put("pk", Base64.getEncoder().encodeToString(serverKeys.getPublic().getEncoded()));
      return Base64.getEncoder().encodeToString(aes.doFinal(body.getBytes(StandardCharsets.UTF_8)));
    } catch (Exception e) {
      throw new TowelServer.Fail("加密失败");
    }
  }

  private String text(int length) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < length; i++) sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
    return sb.toString();
  }
}
