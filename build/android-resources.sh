#!/usr/bin/env bash
# Runs in generate-sources, after maven-dependency-plugin:copy-dependencies has copied every AAR to
#   target/aar/files/<scope>/<groupId>.<artifactId>.aar
# (Maven itself puts no AAR on a class path, and its unpack goals have no unarchiver for ".aar").
# It
#   1. unzips each AAR to target/aar/<main|test>/<name>/ and extracts its classes.jar (+ libs/*.jar)
#      into target/classes (compile/provided/runtime scope) or target/test-classes (test scope);
#   2. runs Debian's aapt: R.java (final ids) for the app + every library package that has resources,
#      and target/resources.ap_ (compiled resources + manifest + assets) linked against framework-res.apk;
#   3. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail

BASEDIR=$(cd "$1" && pwd)
TARGET=$2
mkdir -p "$TARGET"
TARGET=$(cd "$TARGET" && pwd)
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
GEN=$TARGET/generated-sources/aapt
APK=$TARGET/resources.ap_

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

# unzip if present (fast), else the JDK's jar tool; drops META-INF/MANIFEST.MF
if command -v unzip >/dev/null; then
  unzip_to() { unzip -qo "$1" -d "$2"; }
else
  unzip_to() { (cd "$2" && jar xf "$1"); }
fi
extract() { # jar destdir
  unzip_to "$1" "$2"
  rm -f "$2/META-INF/MANIFEST.MF"
}

# ---- 1. AARs -> classes ----
rm -rf "$TARGET/aar/main" "$TARGET/aar/test"
mkdir -p "$TARGET/classes" "$TARGET/test-classes" "$TARGET/aar/main" "$TARGET/aar/test"
for scope_dir in "$TARGET/aar/files"/*/; do
  [ -d "$scope_dir" ] || continue
  kind=main; dest=$TARGET/classes
  [ "$(basename "$scope_dir")" = test ] && { kind=test; dest=$TARGET/test-classes; }
  for aar in "$scope_dir"*.aar; do
    [ -f "$aar" ] || continue
    d=$TARGET/aar/$kind/$(basename "$aar" .aar)
    mkdir -p "$d" && unzip_to "$aar" "$d"
    [ -f "$d/classes.jar" ] && extract "$d/classes.jar" "$dest"
    for l in "$d"/libs/*.jar; do [ -f "$l" ] && extract "$l" "$dest"; done
  done
done

# ---- 2. aapt ----
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
APP_PKG=$(pkg_of "$MANIFEST")
res_args=(-S "$RES")          # first -S wins: the app overrides its libraries
extra=()
for d in "$TARGET/aar/main"/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  # a library whose R.txt is non-empty references its own <package>.R at run time
  if [ -s "$d/R.txt" ]; then
    p=$(pkg_of "$d/AndroidManifest.xml")
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && [[ " ${extra[*]:-} " != *" $p "* ]] && extra+=("$p")
  fi
done
asset_args=()
[ -d "$ASSETS" ] && asset_args=(-A "$ASSETS")
extra_arg=()
[ ${#extra[@]} -gt 0 ] && extra_arg=(--extra-packages "$(IFS=:; echo "${extra[*]}")")

rm -rf "$GEN"; mkdir -p "$GEN"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${res_args[@]}" "${asset_args[@]}" \
  -J "$GEN" -F "$APK" "${extra_arg[@]}"

# ---- 3. Robolectric's build-system config (read from the test class path) ----
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PKG
EOF
echo "android-resources: R for $APP_PKG + ${#extra[@]} library packages, $(( ${#res_args[@]} / 2 )) res dirs -> $APK"
