#!/usr/bin/env bash
# Android step of the Maven build (phase generate-sources): unpacks the AARs that Maven resolved,
# puts their classes on the class path (target/classes, target/test-classes), filters their
# resources for Debian's aapt (API 29 framework), makes R with aapt, a small R for each library
# package that reads its own R, and the properties that tell Robolectric where the app is.
set -euo pipefail
base="$(cd "$(dirname "$0")/.." && pwd)"
target="${1:-$base/target}"
framework=/usr/share/android-framework-res/framework-res.apk
manifest="$base/src/main/AndroidManifest.xml"
package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
mkdir -p "$target/aar" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

unpack() { # $1 list file, $2 class output folder
  local list="$1" out="$2" aar dir
  [ -s "$list" ] || return 0
  tr ':' '\n' < "$list" | while read -r aar || [ -n "$aar" ]; do
    [ -n "$aar" ] || continue
    dir="$target/aar/$(basename "$aar" .aar)"
    [ -f "$dir/.done" ] && continue
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    rm -rf "$out/module-info.class" "$out/META-INF/versions"
    [ -d "$dir/res" ] && python3 "$base/build/resfilter.py" "$dir/res" "$framework" "$target" >> "$target/resfilter.log"
    touch "$dir/.done"
  done
}
unpack "$target/aars-main.txt" "$target/classes"
unpack "$target/aars-test.txt" "$target/test-classes"

python3 "$base/build/supportres.py" "$target" $(tr ':' ' ' < "$target/aars-main.txt")

# aapt over the app's resources and each library's, in Maven order
args=(-S "$base/src/main/res")
libpkgs=()
while read -r aar || [ -n "$aar" ]; do
  [ -n "$aar" ] || continue
  dir="$target/aar/$(basename "$aar" .aar)"
  # the old support libraries (material-dialogs' own dependencies) define again much of what
  # AndroidX defines, some attrs in other formats: only what is theirs alone is given to aapt
  case "$aar" in
    */com/android/support/*) support="$target/support-res/$(basename "$aar" .aar)"; [ -d "$support" ] && args+=(-S "$support") ;;
    *) [ -d "$dir/res" ] && args+=(-S "$dir/res") ;;
  esac
  if [ -s "$dir/R.txt" ]; then
    libpkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done < <(tr ':' '\n' < "$target/aars-main.txt")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rdir="$target/generated-sources/r"
rm -rf "$rdir"; mkdir -p "$rdir"
aapt package -f -m --auto-add-overlay -M "$manifest" "${args[@]}" "${assets[@]}" \
  -I "$framework" -J "$rdir" -F "$target/resources.ap_"

# the app's R classes are left open so that each library R can extend them; the alias that the
# filter took out of ColorStateListItem (android:lStar, unknown to API 29) points at the app attr
# packages of the tree's own modules (and stand-ins) that import their own R read the app's
while read -r pkg; do libpkgs+=("$pkg"); done < <(grep -rhoE '^import [a-z][a-zA-Z0-9_.]*\.R[;.]' \
  "$base/src/main/java" "$base/stubs" 2>/dev/null | sed -E 's/^import //; s/\.R[;.]$//' | sort -u)
rjava="$rdir/${package//.//}/R.java"
python3 "$base/build/rclasses.py" "$rjava" "$package" "$rdir" "${libpkgs[@]}"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_custom_package=$package
PROPS
