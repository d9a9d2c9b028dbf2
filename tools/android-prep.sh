#!/usr/bin/env bash
# Run by exec-maven-plugin in the generate-sources phase (see pom.xml), after
# maven-dependency-plugin:copy-dependencies has put every AAR of the project into
#   $BUILD_DIR/aar/main-files  (compile scope: support libraries, butterknife)
#   $BUILD_DIR/aar/test-files  (test scope only: androidx.test monitor etc. from Robolectric)
# and the pull-to-refresh apklib (sources + res, no classes) into $BUILD_DIR/aar/main-files too.
# It
#   1. unpacks each AAR into $BUILD_DIR/aar/{main,test}/<name>/,
#   2. merges each AAR's classes.jar and libs/*.jar into target/classes (compile scope) or
#      target/test-classes (test scope), the two class path entries Maven always uses,
#   3. runs Debian's aapt over the app's res/ plus every AAR's res/, which writes R.java for the
#      app package and for every library package (same ids) and the binary resource package
#      $BUILD_DIR/resources.ap_ (resources.arsc + compiled XML + PNGs + binary manifest),
#   4. writes com/android/tools/test_config.properties onto the test class path; Robolectric
#      reads it to find the manifest and the resource package.
set -euo pipefail

: "${BASEDIR:?}" "${BUILD_DIR:?}" "${APP_PACKAGE:?}"
JAR=${JAR:-jar}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=${MANIFEST:-$BASEDIR/src/main/AndroidManifest.xml}
RES_DIR=${RES_DIR:-$BASEDIR/src/main/res}
ASSETS_DIR=${ASSETS_DIR:-$BASEDIR/src/main/assets}
R_GEN=$BUILD_DIR/generated-sources/r
APK=$BUILD_DIR/resources.ap_
CLASSES=$BUILD_DIR/classes
TEST_CLASSES=$BUILD_DIR/test-classes

command -v "$AAPT" >/dev/null || { echo "android-prep: '$AAPT' not found; run: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prep: $FRAMEWORK_RES missing; run: apt-get install android-framework-res" >&2; exit 1; }

# extract <zip> <dir>: unzip if installed (fast), else the JDK's jar tool (one JVM per archive).
if command -v unzip >/dev/null; then
  extract() { unzip -q -o "$1" -d "$2"; }
else
  extract() { (cd "$2" && "$JAR" xf "$1"); }
fi

# unpack <aar-file-dir> <unpack-dir> <class-output-dir>
unpack() {
  local files=$1 out=$2 classes=$3 aar name dest j
  rm -rf "$out"
  mkdir -p "$out" "$classes"
  [ -d "$files" ] || return 0
  for aar in "$files"/*.aar "$files"/*.apklib; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar"); name=${name%.*}
    dest=$out/$name
    mkdir -p "$dest"
    extract "$aar" "$dest"
    for j in "$dest"/classes.jar "$dest"/libs/*.jar; do
      [ -f "$j" ] && extract "$j" "$classes"
    done
  done
  rm -f "$classes/META-INF/MANIFEST.MF"
}

unpack "$BUILD_DIR/aar/main-files" "$BUILD_DIR/aar/main" "$CLASSES"
unpack "$BUILD_DIR/aar/test-files" "$BUILD_DIR/aar/test" "$TEST_CLASSES"

# an apklib's sources compile with the app (pom: build-helper adds generated-sources/apklib)
APKLIB_SRC=$BUILD_DIR/generated-sources/apklib
rm -rf "$APKLIB_SRC"; mkdir -p "$APKLIB_SRC"
for dest in "$BUILD_DIR"/aar/main/*/; do
  [ -d "${dest}src" ] && cp -r "${dest}src/." "$APKLIB_SRC/"
done

# aapt: app res first (with several -S the first one wins, so the app overrides library
# resources), then each library's res/. --extra-packages lists the package of every library that
# has resources or a non-empty R.txt (an AAR's classes use <its package>.R, also for resources of
# its dependencies), so that R class is generated too, with the same ids as the app's R.
args=(package -f -m --auto-add-overlay
      -M "$MANIFEST" -I "$FRAMEWORK_RES" -J "$R_GEN" -F "$APK" -S "$RES_DIR")
extra=(${EXTRA_PACKAGES//:/ })
for dest in "$BUILD_DIR"/aar/main/*/; do
  dest=${dest%/}
  has_res=false
  [ -d "$dest/res" ] && [ -n "$(ls -A "$dest/res")" ] && has_res=true
  $has_res && args+=(-S "$dest/res")
  if $has_res || [ -s "$dest/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dest/AndroidManifest.xml" | head -n1)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && extra+=("$pkg")
  fi
done
if [ ${#extra[@]} -gt 0 ]; then
  args+=(--extra-packages "$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd:)")
fi
# assets: the app's first (with several -A the first wins, aapt warns "overwriting"), then the AARs'.
[ -d "$ASSETS_DIR" ] && args+=(-A "$ASSETS_DIR")
for dest in "$BUILD_DIR"/aar/main/*/; do
  [ -d "${dest}assets" ] && [ -n "$(ls -A "${dest}assets")" ] && args+=(-A "${dest}assets")
done

rm -rf "$R_GEN"
mkdir -p "$R_GEN"
rm -f "$APK"
log=$BUILD_DIR/aapt.log
if ! "$AAPT" "${args[@]}" >"$log" 2>&1; then
  cat "$log" >&2
  echo "android-prep: aapt failed: $AAPT ${args[*]}" >&2
  exit 1
fi

# aapt also writes Manifest.java for the manifest's <permission>; the app's source already holds that class.
rm -f "$R_GEN/${APP_PACKAGE//.//}/Manifest.java"

# Robolectric (RobolectricTestRunner.getBuildSystemApiProperties) reads this resource from the
# test class path; DefaultManifestFactory uses android_merged_manifest, android_resource_apk and
# android_custom_package. The other two keys are what AGP writes too; Robolectric 4.18 ignores them.
props=$TEST_CLASSES/com/android/tools/test_config.properties
mkdir -p "$(dirname "$props")"
{
  echo "android_merged_manifest=$MANIFEST"
  echo "android_resource_apk=$APK"
  echo "android_custom_package=$APP_PACKAGE"
  echo "android_merged_resources=$RES_DIR"
  echo "android_merged_assets=$ASSETS_DIR"
} >"$props"
