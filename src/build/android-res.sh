#!/usr/bin/env bash
# Android resource + AAR step for a plain Maven build (no Android Gradle plugin, no SDK).
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied
# every AAR dependency to target/aar/<scope>/<groupId>.<artifactId>.aar.
#
#   android-res.sh BASEDIR BUILDDIR APP_PACKAGE [OWN_R_PACKAGES] [FRAMEWORK_RES_APK]
#
# It 1) unpacks each AAR and its classes.jar (+ libs/*.jar) into target/classes (test-scoped AARs
#       into target/test-classes), so their classes are on the compile and test class paths;
#    2) compiles each AAR's res/ and the app's src/main/res with aapt2 and links them against
#       framework-res.apk into target/resources.ap_, writing R.java for the app package and for
#       the app's other R packages (colon-separated) and every AAR package that has resources (same ids, so library code reads the right values);
#    3) writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
base=$1 out=$2 pkg=$3 own=${4:-}
fw=${5:-/usr/share/android-framework-res/framework-res.apk}
for tool in aapt2 unzip; do
  command -v "$tool" >/dev/null || { echo "android-res.sh: '$tool' not found (apt-get install aapt unzip android-framework-res)" >&2; exit 1; }
done
[ -f "$fw" ] || { echo "android-res.sh: $fw not found (apt-get install android-framework-res)" >&2; exit 1; }

x=$out/aar-unpacked flat=$out/res-flat gen=$out/generated-sources/r
rm -rf "$x" "$flat" "$gen"
mkdir -p "$x" "$flat" "$gen" "$out/classes" "$out/test-classes/com/android/tools"

overlays=() pkgs=(${own//:/ })
shopt -s nullglob
for aar in "$out"/aar/*/*.aar; do
  scope=$(basename "$(dirname "$aar")") name=$(basename "$aar" .aar)
  d=$x/$name
  unzip -q -o "$aar" -d "$d"
  dest=$out/classes
  [ "$scope" = test ] && dest=$out/test-classes
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$flat/$name.zip"
    overlays+=(-R "$flat/$name.zip")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -f "$out/classes/module-info.class" "$out/test-classes/module-info.class"

aapt2 compile --dir "$base/src/main/res" -o "$flat/app.zip"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]}")
# Library resources are overlays in any order; the app's own come last so they win.
aapt2 link -I "$fw" --manifest "$base/src/main/AndroidManifest.xml" \
  "${overlays[@]}" -R "$flat/app.zip" --auto-add-overlay "${assets[@]}" \
  --java "$gen" --custom-package "$pkg" --extra-packages "$extra" \
  -o "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$pkg
PROPS
rm -rf "$out/aar"   # copied afresh each build, so an AAR dropped from the POM drops out of the link
echo "android-res.sh: linked $(( ${#overlays[@]} / 2 )) library resource sets; R for $pkg:$extra"
