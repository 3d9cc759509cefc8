#!/usr/bin/env bash
# Build step for plain Maven: unpacks the AAR dependencies (classes onto the class path,
# res/ and package names for aapt), runs Debian's aapt for the R classes and the compiled
# resource table, and writes the config through which Robolectric finds them.
# Usage: build/android.sh BASEDIR OUTDIR AAR_CLASSPATH
set -euo pipefail
base=$1
out=$2
work=$out/aar
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$work" "$out/generated-sources/r"
mkdir -p "$work" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"
res_args=()
pkgs=(com.umeng.umzid)
IFS=: read -ra aars <<< "${3:-}"
for aar in "${aars[@]}"; do
  [ -f "$aar" ] || continue
  d=$work/$(basename "$aar" .aar)
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  dest=$out/classes
  case "$aar" in */androidx/test/*) dest=$out/test-classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$dest" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 2>/dev/null || true
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  # the support library (for SmartRefreshLayout) brings classes only; androidx holds the same resources
  case "$aar" in */com/android/support/*) continue ;; esac
  if [ -d "$d/res" ]; then
    # rewrites that Debian's older aapt needs; applied to library resources only
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"( */>|></id>)#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
    find "$d/res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$d/res")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" \
  -I "$framework" -J "$out/generated-sources/r" -F "$out/resources.ap_" \
  --extra-packages "$extra"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=tw.free.music.downloader.mp3.download
PROPS
