#!/usr/bin/env bash
# Unpacks the AARs (classes onto the class path, resources fixed for aapt v1), links the app's and
# the AARs' resources with Debian's aapt, writes R for the app, cn.cyvotor.library and each AAR
# package, and tells Robolectric where the linked resources and the assets are.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools" "$t/jetified"

# SmartRefreshLayout still names android.support: jetify it once.
for a in "$t"/aars/refresh-*.aar; do
  out=$t/jetified/$(basename "$a")
  if [ ! -f "$out" ]; then
    java -cp "$(ls "$t"/jetifier/*.jar | tr '\n' ':')" "$base/build/Jetify.java" "$a" "$out"
  fi
done

resdirs=()
packages=()
for a in "$t"/aars/*.aar; do
  name=$(basename "$a" .aar)
  src=$a
  [ -f "$t/jetified/$name.aar" ] && src=$t/jetified/$name.aar
  d=$t/aar/$name
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$src" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$t/classes"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$t/classes"; done
    if [ -d "$d/res" ]; then
      # aapt v1: no <id> tag, no format on redeclared android: attrs, no forward @id references
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[A-Za-z]+)"#<attr name="\1"#g' \
        -e 's#(<attr name="android:[A-Za-z]+") format="[^"]*"#\1#g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    resdirs+=(-S "$d/res")
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

own=()
[ -d "$base/src/main/res" ] && own=(-S "$base/src/main/res")
# aapt v1 takes one assets folder: the app's assets with the chart script HtEChartView's page loads
rm -rf "$t/assets"; mkdir -p "$t/assets"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$t/assets/"
cp "$t"/echarts/META-INF/resources/webjars/echarts/*/dist/echarts.min.js "$t/assets/"
assets=(-A "$t/assets")
rm -rf "$t/generated-sources/r" "$t/rtxt"; mkdir -p "$t/generated-sources/r" "$t/rtxt"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${own[@]}" "${resdirs[@]}" "${assets[@]}" \
  -I "$fw" -J "$t/generated-sources/r" -F "$t/resources.ap_" --output-text-symbols "$t/rtxt" \
  --extra-packages cn.cyvotor.library

# Each AAR's R holds only its own symbols, with the linked ids.
python3 "$base/build/lib_r.py" "$t/rtxt/R.txt" "$t/generated-sources/r" "$t"/aar/*/R.txt

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$t/assets
PROPS
