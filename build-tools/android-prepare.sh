#!/usr/bin/env bash
# Android steps Maven has no plugin for: unzips the AARs, writes BuildConfig, runs Debian's aapt
# (R.java for the app and its libraries, and the resource package Robolectric loads), writes the
# compile-time view of android-all, and the test run's hosts file and trust store.
# Arguments: package versionCode versionName test-classpath. Run from the project's root by Maven.
set -euo pipefail
pkg=$1; vcode=$2; vname=$3; testcp=$4
t=target
rm -rf $t/aar-unpacked $t/aar-classes $t/aar-test-classes $t/generated-sources/android
mkdir -p $t/aar-unpacked/main $t/aar-unpacked/test $t/aar-classes $t/aar-test-classes \
  $t/generated-sources/android $t/robolectric $t/classes $t/test-classes

res_args=(); asset_args=(); extra=()
aar_dir() { awk -F/ '{print $(NF-3) "-" $(NF-2) "-" $NF}' <<< "$1"; }  # group part, name, file: unique
unpack() { # $1 list file, $2 main|test, $3 classes dir
  { tr ':' '\n' < "$1"; echo; } | while read -r aar; do
    [ -n "$aar" ] || continue
    d=$t/aar-unpacked/$2/$(aar_dir "$aar")
    [ -d "$d" ] && continue
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$3"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$3"; done
    true
  done
}
unpack $t/aar-main.txt main $t/aar-classes
# test-only AARs (androidx.test monitor, ...): those not already on the main list
tr ':' '\n' < $t/aar-all.txt | grep -v -x -F -f <(tr ':' '\n' < $t/aar-main.txt) | paste -sd: > $t/aar-test.txt || true
unpack $t/aar-test.txt test $t/aar-test-classes
rm -rf $t/aar-classes/META-INF $t/aar-test-classes/META-INF
cp -r $t/aar-classes/. $t/classes/
cp -r $t/aar-test-classes/. $t/test-classes/

while read -r aar; do
  [ -n "$aar" ] || continue
  d=$t/aar-unpacked/main/$(aar_dir "$aar")
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  [ -d "$d/assets" ] && asset_args+=(-A "$d/assets")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    extra+=("$p")
  fi
done < <(tr ':' '\n' < $t/aar-main.txt; echo)

mkdir -p $t/generated-sources/android/${pkg//.//}
cat > $t/generated-sources/android/${pkg//.//}/BuildConfig.java <<JAVA
package $pkg;
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "$pkg";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = $vcode;
  public static final String VERSION_NAME = "$vname";
}
JAVA

app_assets=(); [ -d src/main/assets ] && app_assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/android -F $t/robolectric/resources.ap_ \
  -S src/main/res "${res_args[@]}" "${app_assets[@]}" "${asset_args[@]}" \
  --extra-packages "$(IFS=:; echo "${extra[*]}")"

# the compile-time view of android-all without the hidden API that the public SDK lacks
jar_of() { tr ':' '\n' <<< "$testcp" | grep -m1 "/$1"; }
rm -rf $t/android-api
java -cp "$(jar_of 'asm-9[^/]*\.jar$')" build-tools/HideApi.java "$(jar_of 'android-all-[^/]*\.jar$')" $t/android-api


# the crash-mail test's network (surefire's argLine): smtp.qq.com resolves to this machine, and the
# JVM trusts the self-signed key of the test's SMTP stand-in
n=$t/test-net
if [ ! -f $n/truststore.jks ]; then
  mkdir -p $n
  keytool -genkeypair -keystore $n/smtp.jks -storepass changeit -keypass changeit -alias smtp \
    -keyalg RSA -keysize 2048 -validity 3650 -dname CN=smtp.qq.com
  keytool -exportcert -keystore $n/smtp.jks -storepass changeit -alias smtp -file $n/smtp.cer
  keytool -importcert -noprompt -keystore $n/truststore.jks -storepass changeit -alias smtp -file $n/smtp.cer
fi
printf '127.0.0.1 smtp.qq.com localhost %s\n' "$(uname -n)" > $n/hosts
