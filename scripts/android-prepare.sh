#!/usr/bin/env bash
# Unpacks the AARs copied by maven-dependency-plugin, puts their classes on the
# Maven class path (target/classes, target/test-classes), compiles resources
# with aapt (R.java for the app and every AAR package + resources .ap_), and
# writes Robolectric's com/android/tools/test_config.properties.
# Usage: android-prepare.sh <basedir>
set -euo pipefail

BASEDIR="$(cd "${1:-.}" && pwd)"
TARGET="$BASEDIR/target"
AAR_MAIN="$TARGET/aar/main"      # compile/runtime scope AARs (*.aar)
AAR_TEST="$TARGET/aar/test"      # test scope AARs (*.aar)
EXPLODED="$TARGET/aar/exploded"
GEN="$TARGET/generated-sources/r"
AP="$TARGET/android/resources.ap_"
ANDROID_JAR="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
AAPT="${AAPT:-aapt}"
APP_PACKAGE="com.weltavex.wmc"

command -v "$AAPT" >/dev/null || { echo "aapt not found (apt-get install aapt)" >&2; exit 1; }
[ -f "$ANDROID_JAR" ] || { echo "$ANDROID_JAR missing (apt-get install android-framework-res)" >&2; exit 1; }

explode() { # <aar> <classes-dest>
  local aar="$1" dest="$2" name dir
  name="$(basename "$aar" .aar)"
  dir="$EXPLODED/$name"
  rm -rf "$dir"; mkdir -p "$dir" "$dest"
  unzip -q -o "$aar" -d "$dir"
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
  done
  rm -f "$dest/META-INF/MANIFEST.MF"   # keep the jar plugin's own manifest
  return 0
}

rm -rf "$EXPLODED" "$GEN" "$TARGET/android"
mkdir -p "$EXPLODED" "$GEN" "$TARGET/android" "$TARGET/classes" "$TARGET/test-classes"

RES_ARGS=()
PKGS=()
for aar in "$AAR_MAIN"/*.aar; do
  explode "$aar" "$TARGET/classes"
  dir="$EXPLODED/$(basename "$aar" .aar)"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  if [ -n "$pkg" ] && [ -s "$dir/R.txt" ]; then PKGS+=("$pkg"); fi
done
if [ -d "$AAR_TEST" ]; then
  for aar in "$AAR_TEST"/*.aar; do [ -f "$aar" ] && explode "$aar" "$TARGET/test-classes"; done
fi

EXTRA="$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)"

"$AAPT" package -f -m --auto-add-overlay \
  -J "$GEN" \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -S "$BASEDIR/src/main/res" "${RES_ARGS[@]}" \
  --extra-packages "$EXTRA" \
  -I "$ANDROID_JAR" \
  -F "$AP"

CONF="$TARGET/test-classes/com/android/tools"
mkdir -p "$CONF" "$TARGET/android/assets"
cat > "$CONF/test_config.properties" <<PROPS
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_merged_assets=$TARGET/android/assets
android_resource_apk=$AP
android_custom_package=$APP_PACKAGE
PROPS
echo "android-prepare: $(ls "$AAR_MAIN" | wc -l) main AARs, R packages: $APP_PACKAGE:$EXTRA"
